/*
 * Spawns cash and one-up items into the level a fixed number of segments ahead and removes those
 * that have fallen below a given y. The caller passes a frame counter; cash spawns only on frames
 * divisible by 500 and one-ups on frames divisible by 2000, while removal runs on every call. Both
 * methods write level.cash or level.oneups and use static scratch lists that are cleared after
 * each use.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.ArrayList;
import java.util.List;

public class ItemGenerator {
    public static List<Cash> toRemoveCash = new ArrayList<>();
    public static List<OneUp> toRemoveOneUp = new ArrayList<>();
    public Level level;
    public ItemGenerator(Level level){
        this.level = level;
  }
    public void generateCash(long frameNumber, float deadlineY){
        // Spawns only on every 500th frame, frame 0 included, and only when segment ctr+4 exists and
        // has no barriers. The item is centred between that segment's inner edges. For example, edges at
        // 100 and 300 with ctr 10 give x = 200 and y = 14 * 512 = 7168.
        if(frameNumber%500 == 0) {
            if(level.getBarriers(4).isEmpty() && !level.getLeftEdges(4).isEmpty()){
                float y1 = (level.ctr + 4) * 512;
                float x1 = level.getLeftEdges(4).get(0).getHighX();
                float x2 = level.getRightEdges(4).get(0).getLowX();
                float midPoint = (x1 + x2) / 2;
                Cash newCash = new Cash(midPoint, y1);
                level.cash.add(newCash);

            }
        }

            // Items with y below deadlineY are collected and removed after the loop, so the list
            // is not changed while it is being iterated.
            for(Cash csh: level.cash){
                if(csh.y < deadlineY){
                    toRemoveCash.add(csh);
                }
            }
            level.cash.removeAll(toRemoveCash);
            toRemoveCash.clear();
    }

    public void generateOneUps(long frameNumber, float deadlineY){
        if(frameNumber%2000 == 0) {
            if(level.getBarriers(4).isEmpty() && !level.getLeftEdges(4).isEmpty()){
                // Placed like cash but 200 units higher; with ctr 10 the one-up spawns at 7168 +
                // 200 = 7368. Frame 0 also spawns.
                float y1 = ((level.ctr + 4) * 512) + 200;
                float x1 = level.getLeftEdges(4).get(0).getHighX();
                float x2 = level.getRightEdges(4).get(0).getLowX();
                float midPoint = (x1 + x2) / 2;
                OneUp newOneUp = new OneUp(midPoint, y1);
                level.oneups.add(newOneUp);

            }
        }

        for(OneUp oneUp: level.oneups){
            if(oneUp.y < deadlineY){
                toRemoveOneUp.add(oneUp);
            }
        }
        level.oneups.removeAll(toRemoveOneUp);
        toRemoveOneUp.clear();
    }
}
