package com.ralvilor.android.games.hopandbop.model;

import java.util.List;

/**
 * Scratch values are static, so all calls share them.
 */
public class LevelCollisionDetector {
	static float carLeft1, carTop1;
	static float xPt1, yPt1;

	/**
	 * Returns true on the first edge the car crosses.
	 */
	public static boolean detectCollisionsOnLeft(Car car, List<Edge> edges) {

		carLeft1 = car.sq.getLeft();
		carTop1 = car.sq.getTop();

		for (Edge e : edges) {
			// edge is vertical
			if (e.vertical
					&& car.sq.top.getHighY() >= e.getLowY()
					&& car.sq.top.getHighY() <= e.getHighY()) {
				// car left is left of the edge
				if (carLeft1 < e.getLowX()) {
					if (carTop1 < e.getHighY()) {
						System.out.println("S");
						return true;
					}
				}
			} else if (e.vertical || e.horizontal)
				continue;

			else if (e.posSlope()) {
				// top of the car is below the highest point of the edge
				if (carTop1 < e.getHighY()) {
					// and the left of the car is to the left of the edge's right end
					if (carLeft1 < e.getHighX()) {
						// Edge height at the car's left x.
						yPt1 = e.yForX(car.sq.getLeft());
						// top of the car is above the edge at the car's left x
						if (carTop1 > yPt1) {
							System.out.println("S");
							return true;
						}
					}
				}

			}
			// negative slope
			else if (!e.posSlope()) {
				if (car.sq.getTop() > e.getLowY()
						&& car.sq.getBottom() < e.getHighY()) {
					if (car.sq.getLeft() >= e.getHighX()) {
						float xPt = e.xForY(car.sq.getBottom());
						if (car.sq.getLeft() < xPt) {
							System.out.println("S");
							return true;
						}
					}
				}

			}

		}
		return false;
	}// end of left

	public static boolean detectCollisionsOnRight(Car car, List<Edge> edges) {

		for (Edge e : edges) {
			// edge is vertical
			if (e.vertical
					&& car.sq.top.getHighY() >= e.getLowY()
					&& car.sq.top.getHighY() <= e.getHighY()) {

				if (car.sq.right.getHighX() > e.getLowX()) {
					return true;
				}
			} else if (e.vertical || e.horizontal) {
				// horizontal edges, and vertical ones not level with the car's top, are ignored
			}

			else if (!e.posSlope()) {

				if (car.sq.getTop() > e.getLowY()
						&& car.sq.getTop() < e.getHighY()) {
					if (car.sq.getRight() >= e.getHighX()) {
						float yPt = e.yForX(car.sq.getRight());
						if (car.sq.getTop() > yPt)
							return true;
					}

				}
			} else if (e.posSlope()) {
				if (car.sq.getTop() >= e.getLowY()
						&& car.sq.getTop() <= e.getHighY()) {
					if (car.sq.getRight() > e.getLowX()) {
						xPt1 = e.xForY(car.sq.getBottom());
						if (car.sq.getRight() > xPt1)
							return true;
					}
				}

			}
		}

		return false;
	}// end right

	public static boolean detectBarrierCollision(Car car,
			List<Barrier> barriers) {
		for (Barrier b : barriers) {
			// Strict bounds: a car side exactly on a barrier side is no hit. The car's top or
			// bottom must lie within the barrier's height, and its left or right within its width.
			if ((car.sq.top.getHighY() > b.sq.getBottom() && car.sq.top
					.getHighY() < b.sq.getTop())
					|| (car.sq.bottom.getHighY() > b.sq.getBottom() && car.sq.bottom
							.getHighY() < b.sq.getTop())) {

				if ((car.sq.left.getHighX() < b.sq.getRight() && car.sq.left
						.getHighX() > b.sq.getLeft())
						|| (car.sq.right.getHighX() > b.sq.getLeft() && car.sq.right
								.getHighX() < b.sq.getRight()))
					return true;
			}
		}
		return false;
	}

	/**
	 * Only the player checks edges.
	 */
	public static boolean detectCollision(Car car, Level level) {

		if (car.isPlayer()) {
			if (detectCollisionsOnLeft(car, level.getLeftEdges(0)))
				return true;
			if (detectCollisionsOnLeft(car, level.getLeftEdges(1)))
				return true;

			if (detectCollisionsOnRight(car, level.getRightEdges(0))
					|| detectCollisionsOnRight(car, level.getRightEdges(1))) {
				return true;
			}
			// The previous screen is only checked past screen 1, the same as drawLevel.
			if (level.currentScreenNum() > 1)
				if (detectCollisionsOnRight(car, level.getRightEdges(-1)))
					return true;
		}//end player case
		if (detectBarrierCollision(car, level.getBarriers(0)))
			return true;
		if (detectBarrierCollision(car, level.getBarriers(1)))
			return true;
		return false;
	}
}
