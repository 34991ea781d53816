/*
 * A straight segment whose two end points are offsets from a shared base. The constructor works
 * out the slope and vertical/horizontal flags from the raw coordinates. yForX and xForY solve the
 * line equation through the start point, and two comparators sort edges by their end point.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.Comparator;

public class Edge 
{
    RelativeXY start, end;
    
    float slope;
    
    boolean vertical;
    boolean horizontal;
    
    public Edge( float lowX, float lowY, float highX, float highY, XY base )
    {
        start = new RelativeXY( base, lowX, lowY );
        end = new RelativeXY( base, highX, highY );
        
        if( lowX == highX )
        {
            vertical = true;
        }
        else {
            // For example, (0,0) to (10,5) gives 0.5. A vertical edge leaves slope at 0.
            slope = (lowY - highY) / ( lowX - highX );
        }
        
        if( !vertical && slope == 0 )
        {
        	horizontal = true;
        }
    }
    
    public float getLowX() { return start.getX(); }
    public float getHighX() { return end.getX(); }
    
    public float getLowY() { return start.getY(); }
    public float getHighY() { return end.getY(); }
    
    public boolean posSlope()
    {
        return slope > 0;
    }
    
    float yInt;
    public float yForX( float x )
    {
        // The intercept is recomputed on each call from the start point.
        yInt = start.getY() - ( slope * start.getX() );
        return ( slope * x ) + yInt;
    }
    
    public float xForY( float y )
    {
        yInt = start.getY() - ( slope * start.getX() );
        // On a horizontal edge slope is 0, and the float division gives infinity or NaN rather
        // than throwing.
        return ( y - yInt ) / slope;
    }
    
    private static class LeftToRightComparator implements Comparator<Edge>
    {
        @Override
        public int compare(Edge o1, Edge o2)
        {
            // The difference is scaled by 1000 before truncation, so ends closer than 0.001
            // compare as equal. For example, a difference of 0.0005 gives 0.
            return (int) ( 1000 * ( o1.getHighX() - o2.getHighX() ) );
        }
    }
    
    private static class BottomToTopComparator implements Comparator<Edge>
    {
        @Override
        public int compare(Edge o1, Edge o2)
        {
            return (int) ( 1000 * ( o1.getHighY() - o2.getHighY() ) );
        }
    }
    
    public static Comparator<Edge> BOTTOM_TO_TOP_SORT = new BottomToTopComparator();
    public static Comparator<Edge> LEFT_TO_RIGHT_SORT = new LeftToRightComparator();
	
}
