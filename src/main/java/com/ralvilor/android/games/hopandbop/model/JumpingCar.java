/*
 * An enemy car that can jump. jumpCar starts a 1500 ms jump during which the sprite is drawn
 * scaled up to 1.5 and back down, then a 150 ms landing phase follows, which LandingKillDetector
 * reads through isLanding. update moves the car and then advances the jump timer each frame, or
 * only the explosion timer once the car is exploding.
 */
package com.ralvilor.android.games.hopandbop.model;

public class JumpingCar extends Car {
    private float sizeMultiplier = 1.0f;
    private boolean jumping;
    private boolean landing;
    public long jumpTime;
    public JumpingCar(SquareTexture squareTexture, Velocity baseVert,
                      float baseVertPPSecond, float x, float y) {
        super(squareTexture, baseVert, baseVertPPSecond, x, y);
        texture = new SquareTexture(new XY(32, 64), "cars/jump_car.png");
    }

    @Override
    public void draw() {
        if(exploding){
            explodeTexture.draw(position,getExplosionMult());
        } else if (isJumping()) {
            texture.draw(position,sizeMultiplier);
        } else {
            texture.draw(position.getX(), position.getY());

        }
    }


    /**
     * jumpTime counts milliseconds across both phases: the jump ends when the next step would pass
     * 1500, landing ends when it would pass 1650, and the timer then resets to 0. The scale grows
     * by 0.1 per 150 ms up to 1.5 at 750 ms and then shrinks at the same rate; at 300 ms it is
     * 1.2.
     */
    private void computeJump(long frameTime_milli){
        if(landing && jumpTime+frameTime_milli > (1500+150)){
            landing = false;
            jumpTime = 0;
            return;
        } else if(landing) {
            jumpTime += frameTime_milli;
            return;
        }
        if(isJumping() && jumpTime+frameTime_milli > 1500){
            // A player car clears the static PlayerCar.jumping flag instead of this object's
            // field.
            if(this.isPlayer()){
                PlayerCar.jumping = false;
            } else {
                this.jumping = false;
            }
            landing = true;
            sizeMultiplier = 1.0f;
            jumpTime += frameTime_milli;
            return;
        } else if(isJumping()){
            jumpTime += frameTime_milli;
            if(jumpTime < 750 ){
                sizeMultiplier = (jumpTime / 150f) / 10 + 1.0f;
            } else {
                sizeMultiplier = 1.5f - ((jumpTime-750) / 150f) / 10;
               if(sizeMultiplier < 1){
                   sizeMultiplier = 1.0f;
               }
            }
        }
    }

    @Override
    public void update(long frameTime_milli, float deadLine){
        if (!exploding) {
            computeVerticalPosition(frameTime_milli, deadLine);
            computeHorizontalPosition(frameTime_milli);
            computeJump(frameTime_milli);
        } else {
            explodeTime += frameTime_milli;
            // The explosion runs for just over 500 ms of summed frame time before exploded is set.
            if (explodeTime > 500) {
                exploded = true;
            }
        }
        resetHit();
    }

    @Override
    public boolean isJumping(){
        return jumping;
    }
    @Override
    public boolean isLanding() { return landing; }
public void jumpCar(){
    // The jump sound plays only when a jump starts, not on repeated calls while the car is already
    // jumping.
    if(!jumping) {
        HUD.sounds.play(HUD.JUMP_SOUND, 0.12f, 0.12f, 1, 0, 1f);
    }
    jumping = true;
}


    @Override
    public int getPoints() {
        return 250;
    }
}
