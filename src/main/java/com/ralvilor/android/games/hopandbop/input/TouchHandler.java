/*
 * Turns touch events into steering, braking and jump commands for the player. Each event first
 * clears the shared static state, then classifies every pointer that is still down by where it
 * touches. Scaled touches in the lowest quarter set goingBack, and touches in the top quarter call
 * PlayerCar.jump. Touches in the middle band set a left or right direction.
 */
package com.ralvilor.android.games.hopandbop.input;

import android.view.MotionEvent;
import android.view.View;

import com.ralvilor.android.games.hopandbop.model.Direction;
import com.ralvilor.android.games.hopandbop.model.PlayerCar;
import com.ralvilor.android.games.hopandbop.model.Screen;

public class TouchHandler implements View.OnTouchListener {

	/**
	 * Steering chosen by the latest touch event. It is reset to NONE at the start of every onTouch
	 * call, so it only lasts while a finger stays in a side zone.
	 */
	public static Direction leftRightNone = Direction.NONE;
	
	/**
	 * Braking flag, rebuilt from scratch on each event just like leftRightNone.
	 */
	public static boolean goingBack = false;
	
	int indx, cnt, action;
	
	/**
	 * Zone boundaries in scaled coordinates, recomputed on every determineAction call.
	 */
	float brakeThreshold, jumpThreshold, leftThreshold;
	
	public boolean onTouch( View v, MotionEvent event )
	{
	    cnt = event.getPointerCount();
	    action = event.getActionMasked();
	    indx = event.getActionIndex();
	    
	    // Clearing first means a lift that leaves no finger on the screen also leaves nothing
	    // active.
	    goingBack = false;
	    leftRightNone = Direction.NONE;
	    
	    // With one pointer, an up action skips classification, so the cleared state stands. Events
	    // with more than two pointers change nothing beyond this reset.
	    if( cnt == 1 )
	    {
	    	if( action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_POINTER_UP )
	    	{
	    		determineAction( event.getX( indx ), event.getY( indx ) );
	    	}
	    }
	    else if ( cnt == 2 )
	    {
	    	// Both fingers are classified, so one can steer while the other brakes or jumps. If
	    	// both are in side zones, the first sets a direction and the second falls through to
	    	// the final else, which cancels steering.
	    	if( action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_POINTER_UP )
	    	{
	    		determineAction( event.getX( 0 ), event.getY( 0 ) );
	    		determineAction( event.getX( 1 ), event.getY( 1 ) );
	    	}
	    	else 
	    	{
	    		// one pointer is being lifted, only the other one still counts
	    		indx = (indx == 0) ? 1 : 0;

	    		determineAction( event.getX( indx ), event.getY( indx ) );
	    	}
	    }
	    
	    // Returning true consumes the event, so the view keeps delivering the rest of the gesture.
	    return true;
	}
	
	private void determineAction( float x, float y )
	{
	    // Raw view coordinates are scaled into game space before they are compared.
	    x = x * Screen.scaleX;
	    y = y * Screen.scaleY;

	    // For example, with screenY 800 braking needs y >= 600 and jumping needs y <= 200. Because
	    // touch y grows downward, that is the bottom and top of the screen. The left/right split
	    // sits at x = 400, half of screenY.
	    brakeThreshold = Screen.screenY - ( Screen.screenY / 4f );
	    jumpThreshold = ( Screen.screenY / 4f );
	    leftThreshold = ( Screen.screenY / 2f );
	    
	    if( y >= brakeThreshold )
	    {
	    	goingBack = true;
	    }
	    else if ( y <= jumpThreshold )
	    {
	    	PlayerCar.jump();
	    }
	    else if ( x <= leftThreshold && leftRightNone == Direction.NONE )
	    {
	    	leftRightNone = Direction.LEFT;
	    }
	    else if ( x > leftThreshold && leftRightNone == Direction.NONE )
	    {
	    	leftRightNone = Direction.RIGHT;
	    }
	    else 
        {
        	// Reached when a second side touch arrives after a direction is already set, so
        	// opposing or repeated side touches give no steering.
        	leftRightNone = Direction.NONE;
        }

	}

}
