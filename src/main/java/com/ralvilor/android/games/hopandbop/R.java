package com.ralvilor.android.games.hopandbop;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int tempbutton=0x7f020002;
    }
    public static final class id {
        public static final int menu_settings=0x7f080000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class raw {
        public static final int coffee=0x7f040000;
        public static final int donut=0x7f040001;
        public static final int explosion=0x7f040002;
        public static final int hit=0x7f040003;
        public static final int jump=0x7f040004;
        public static final int landon=0x7f040005;
        public static final int old=0x7f040006;
        public static final int s1=0x7f040007;
        public static final int s10=0x7f040008;
        public static final int s2=0x7f040009;
        public static final int s3=0x7f04000a;
        public static final int s4=0x7f04000b;
        public static final int s5=0x7f04000c;
        public static final int s6=0x7f04000d;
        public static final int s7=0x7f04000e;
        public static final int s8=0x7f04000f;
        public static final int s9=0x7f040010;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int barrierCar=0x7f050015;
        public static final int begin=0x7f05000a;
        public static final int bioCar=0x7f050016;
        public static final int brake=0x7f050011;
        public static final int carJump=0x7f050010;
        public static final int coffee=0x7f050018;
        public static final int complete=0x7f050020;
        public static final int decscription=0x7f05000e;
        public static final int donut=0x7f050017;
        public static final int enemy=0x7f050014;
        public static final int enter_name=0x7f050024;
        public static final int game_over=0x7f050021;
        public static final int hello_world=0x7f050001;
        public static final int high_score_hud=0x7f05001e;
        public static final int high_scores=0x7f05000c;
        public static final int highest_score=0x7f05001b;
        public static final int instructions=0x7f05000b;
        public static final int jumpCar=0x7f050013;
        public static final int leftRight=0x7f05000f;
        public static final int level=0x7f050009;
        public static final int lives=0x7f05001c;
        public static final int menu_settings=0x7f050002;
        public static final int new_high_score=0x7f050023;
        public static final int next_level=0x7f05001f;
        public static final int no=0x7f050007;
        public static final int objective=0x7f05000d;
        public static final int pause=0x7f050019;
        public static final int play=0x7f050008;
        public static final int play_again=0x7f050022;
        public static final int quit=0x7f050004;
        public static final int score=0x7f05001d;
        public static final int sure=0x7f050005;
        public static final int title_activity_main=0x7f050003;
        public static final int unpause=0x7f05001a;
        public static final int warning=0x7f050012;
        public static final int yes=0x7f050006;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
        public static final int CustomDialogTheme=0x7f060001;
    }
}
