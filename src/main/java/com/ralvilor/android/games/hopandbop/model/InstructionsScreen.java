/*
 * Builds the game's instructions page as a scroll view holding one vertical layout: a bold
 * objective heading and its description, then a horizontal row of control icons with captions,
 * then one horizontal row per hazard or pickup pairing an image with a string resource. The
 * constructor creates and attaches every view, so the page is complete once constructed and
 * nothing changes later. Each image is read from the assets folder by getBitmapFromAsset and
 * scaled to a fixed pixel size before it is set on its ImageView.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvilor.android.games.hopandbop.R;

import java.io.IOException;
import java.io.InputStream;

public class InstructionsScreen extends ScrollView{
    public InstructionsScreen(Context context) {
        super(context);
        // The scrollbar stays drawn instead of fading out after scrolling stops.
        setScrollbarFadingEnabled(false);

        LinearLayout mainLayout = new LinearLayout(context);
        // CENTER gravity governs how mainLayout places its children; each child row sets LEFT
        // gravity for its own contents.
        mainLayout.setGravity(Gravity.CENTER);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // Only a 25-pixel left inset is applied; the top, right and bottom padding stay at zero.
        mainLayout.setPadding(25,0,0,0);

        TextView objective = new TextView(context);
        objective.setTypeface(Typeface.DEFAULT_BOLD);
        objective.setText(context.getString(R.string.objective));
        objective.setTextColor(Color.WHITE);
        mainLayout.addView(objective);

        TextView objDescription = new TextView(context);
        // The trailing newline leaves a blank line between the description and the controls row.
        objDescription.setText(context.getString(R.string.decscription)+"\n");
        objDescription.setTextColor(Color.WHITE);
        mainLayout.addView(objDescription);

        // The addView calls below fix the order of this row from left to right: left icon, right
        // icon, their shared caption, jump icon, jump caption, brake icon, brake caption.
        LinearLayout controlsLayout = new LinearLayout(context);
        controlsLayout.setGravity(Gravity.LEFT);
        controlsLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView left = new ImageView(context);
        ImageView right = new ImageView(context);
        ImageView jump = new ImageView(context);
        ImageView brake = new ImageView(context);
        // All four control icons share one try block, so an IOException on any asset skips the
        // remaining calls in the block and leaves those icons empty; the error is only printed and
        // construction continues.
        try{
            // Each control icon is scaled to 64 by 64 pixels; the final false turns off bilinear
            // filtering when scaling.
            left.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("leftControl.png",context),64,64,false));
            right.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("rightControl.png",context),64,64,false));
            jump.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("jumpControl.png",context),64,64,false));
            brake.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("brakeControl.png", context), 64, 64, false));
        } catch (IOException e){
            e.printStackTrace();
        }
        TextView lrDescp = new TextView(context);
        lrDescp.setText(context.getString(R.string.leftRight));
        lrDescp.setTextColor(Color.WHITE);

        controlsLayout.addView(left);
        controlsLayout.addView(right);
        controlsLayout.addView(lrDescp);

        TextView jumpDesc = new TextView(context);
        jumpDesc.setText(context.getString(R.string.carJump));
        jumpDesc.setTextColor(Color.WHITE);

        controlsLayout.addView(jump);
        controlsLayout.addView(jumpDesc);

        TextView brakeDesc = new TextView(context);
        brakeDesc.setText(context.getString(R.string.brake));
        brakeDesc.setTextColor(Color.WHITE);

        controlsLayout.addView(brake);
        controlsLayout.addView(brakeDesc);

        mainLayout.addView(controlsLayout);

        LinearLayout warningLayout = new LinearLayout(context);
        warningLayout.setGravity(Gravity.LEFT);
        warningLayout.setOrientation(LinearLayout.HORIZONTAL);

        // A grey Button with no text and no click listener sits as a 32-pixel square beside the
        // warning caption.
        Button warning = new Button(context);
        warning.setBackgroundColor(Color.GRAY);
        warning.setWidth(32);
        warning.setHeight(32);

        TextView warningT = new TextView(context);
        warningT.setText(context.getString(R.string.warning));
        warningT.setTextColor(Color.WHITE);

        warningLayout.addView(warning);
        warningLayout.addView(warningT);

        mainLayout.addView(warningLayout);

        LinearLayout enemyCarLayout = new LinearLayout(context);
        enemyCarLayout.setGravity(Gravity.LEFT);
        enemyCarLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView car = new ImageView(context);
        // The 35-pixel top padding on the image and the leading newline on the caption both push
        // content downward in the row; the rows that follow repeat this pattern.
        car.setPadding(0,35,0,0);
        car.setMaxHeight(100);
        car.setMaxWidth(100);
        try{
            // Car sprites are scaled to 32 by 64 pixels, the same size JumpingCar gives its own
            // texture.
            car.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("cars/car.png",context),32,64,false));
        } catch (IOException e){
            e.printStackTrace();
        }

        TextView carT = new TextView(context);
        // Because the caption begins with a newline, its first visible line sits one line lower,
        // level with the padded image.
        carT.setText("\n"+context.getString(R.string.enemy));
        carT.setTextColor(Color.WHITE);

        enemyCarLayout.addView(car);
        enemyCarLayout.addView(carT);

        mainLayout.addView(enemyCarLayout);

        LinearLayout jumpingEnemyCarLayout = new LinearLayout(context);
        jumpingEnemyCarLayout.setGravity(Gravity.LEFT);
        jumpingEnemyCarLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView carJ = new ImageView(context);
        carJ.setPadding(0,35,0,0);
        carJ.setMaxHeight(100);
        carJ.setMaxWidth(100);
        try{
            carJ.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("cars/jump_car.png",context),32,64,false));
        } catch (IOException e){
            e.printStackTrace();
        }

        TextView carJT = new TextView(context);
        carJT.setText("\n"+context.getString(R.string.jumpCar));
        carJT.setTextColor(Color.WHITE);

        jumpingEnemyCarLayout.addView(carJ);
        jumpingEnemyCarLayout.addView(carJT);

        mainLayout.addView(jumpingEnemyCarLayout);

        LinearLayout barrierCarLayout = new LinearLayout(context);
        barrierCarLayout.setGravity(Gravity.LEFT);
        barrierCarLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView carS = new ImageView(context);
        // The truck row uses larger offsets, 55 on the image and 50 on the caption, and a 32 by
        // 128 scale, twice the height of the car images.
        carS.setPadding(0,55,0,0);
        carS.setMaxHeight(100);
        carS.setMaxWidth(100);
        try{
            carS.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("cars/truck.png",context),32,128,false));
        } catch (IOException e){
            e.printStackTrace();
        }

        TextView carST = new TextView(context);
        carST.setText("\n"+context.getString(R.string.barrierCar));
        carST.setTextColor(Color.WHITE);
        carST.setPadding(0,50,0,0);

        barrierCarLayout.addView(carS);
        barrierCarLayout.addView(carST);

        mainLayout.addView(barrierCarLayout);

        LinearLayout bioCarLayout = new LinearLayout(context);
        bioCarLayout.setGravity(Gravity.LEFT);
        bioCarLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView carB = new ImageView(context);
        carB.setPadding(0,35,0,0);
        carB.setMaxHeight(40);
        carB.setMaxWidth(100);
        try{
            // The bio truck is scaled to 48 by 109, wider than the other vehicle images.
            carB.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("cars/truck_bioi.png",context),48,109,false));
        } catch (IOException e){
            e.printStackTrace();
        }

        TextView carBT = new TextView(context);
        carBT.setText("\n"+context.getString(R.string.bioCar));
        carBT.setTextColor(Color.WHITE);
        carBT.setPadding(0,45,0,0);

        bioCarLayout.addView(carB);
        bioCarLayout.addView(carBT);

        mainLayout.addView(bioCarLayout);

        LinearLayout donutLayout = new LinearLayout(context);
        donutLayout.setGravity(Gravity.LEFT);
        donutLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView donutImage = new ImageView(context);
        donutImage.setPadding(0,35,0,0);
        donutImage.setMaxHeight(100);
        donutImage.setMaxWidth(100);
        try{
            // The cash image is scaled to 32 by 32, the same size as the one-up image in the next
            // row.
            donutImage.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("cash.png",context),32,32,false));
        } catch (IOException e){
            e.printStackTrace();
        }

        TextView dT = new TextView(context);
        dT.setText("\n"+context.getString(R.string.donut));
        dT.setTextColor(Color.WHITE);


        donutLayout.addView(donutImage);
        donutLayout.addView(dT);

        mainLayout.addView(donutLayout);

        LinearLayout coffeeLayout = new LinearLayout(context);
        coffeeLayout.setGravity(Gravity.LEFT);
        coffeeLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView coffeeImage = new ImageView(context);
        coffeeImage.setPadding(0,35,0,0);
        coffeeImage.setMaxHeight(100);
        coffeeImage.setMaxWidth(100);
        try{
            coffeeImage.setImageBitmap(Bitmap.createScaledBitmap(getBitmapFromAsset("one_up.png",context),32,32,false));
        } catch (IOException e){
            e.printStackTrace();
        }

        TextView cT = new TextView(context);
        cT.setText("\n"+context.getString(R.string.coffee));
        cT.setTextColor(Color.WHITE);


        coffeeLayout.addView(coffeeImage);
        coffeeLayout.addView(cT);

        mainLayout.addView(coffeeLayout);

        // Only mainLayout is added to the ScrollView, which accepts a single direct child; every
        // other view hangs beneath it.
        addView(mainLayout);
    }
    /**
     * Opens the named file relative to the assets folder, decodes it with BitmapFactory and closes
     * the stream before returning. AssetManager.open throws IOException for a missing file, which
     * the constructor catches; decodeStream returns null instead of throwing when the data can't
     * be decoded.
     */
    private Bitmap getBitmapFromAsset(String assetName, Context context) throws IOException{

        AssetManager assetManager = context.getAssets();

        InputStream inputStream = assetManager.open(assetName);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

        inputStream.close();

        return bitmap;
    }
}
