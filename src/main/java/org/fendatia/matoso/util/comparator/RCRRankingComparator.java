package org.fendatia.matoso.util.comparator;

import java.util.Comparator;

import org.fendatia.matoso.bean.Player;

/**
 * This comparator is used to order a ranking with this order preferences : 1.
 * score, 2. points, 3. number of victory, 4. number of given.
 * 
 * Ordering is descending
 * 
 */
public class RCRRankingComparator implements Comparator<Player> {

	/**
	 * In a sorted list, null players and missing values come before present ones, while present
	 * values run from highest to lowest. The keys are score, then points, then victories, then
	 * given, and each is used only when all the earlier ones are equal.
	 */
	public int compare(Player p1, Player p2) {

		// handle null to avoid NPE
		if (p1 == p2) {
			// The same reference, including two nulls, compares as equal.
			return 0;
		}

		// normalize
		// we consider that a player that does NOT EXIST is less than an
		// existing one

		// 1. player1 is null => -1.
		// 2. or no player (null is first)
		if (p1 == null) {
			return -1;
		}

		// 3. OR player2 is null => 1.
		if (p2 == null) {
			return 1;
		}

		Integer scoreP1 = p1.getScore();
		Integer scoreP2 = p2.getScore();

		// if p1 has no score
		if (scoreP1 == null) {
			// if p2 has no score, then p1 and p2 are equals
			if (scoreP2 == null) {
				return 0;
			}
			// p1 is before p2 (smaller)
			else {
				return -1;
			}
		}

		// p1 has a score but p2 has none
		else if (scoreP2 == null) {
			return 1;
		}

		// then compare score
		else if (scoreP1.equals(scoreP2)) {
			// if scores are equals, then compare points

			Double pointsP1 = p1.getPoints();
			// Points are Doubles, so equals and compareTo agree: 0.0 and -0.0 differ, and NaN
			// equals NaN. For example, with equal scores, points of 25.5 against 30.0 give
			// compareTo -1, negated to 1, so p2 sorts first.
			Double pointsP2 = p2.getPoints();

			// if p1 has no points
			if (pointsP1 == null) {
				// if p2 has no points, then p1 and p2 are equals
				if (pointsP2 == null) {
					return 0;
				}
				// p1 is before p2 (smaller)
				else {
					return -1;
				}
			}
			// p1 has points but p2 has none
			else if (pointsP2 == null) {
				return 1;
			}
			// p1 has points
			else if (pointsP1.equals(pointsP2)) {

				// if points is equals, then compare number of victory

				Integer nbVictoryP1 = p1.getNbVictory();
				Integer nbVictoryP2 = p2.getNbVictory();

				// if p1 has no nbVictory
				if (nbVictoryP1 == null) {
					// if p2 has no nbVictory, then p1 and p2 are equals
					if (nbVictoryP2 == null) {
						return 0;
					}
					// p1 is before p2 (smaller)
					else {
						return -1;
					}
				}
				// p1 has nbVictory but p2 has none
				else if (nbVictoryP2 == null) {
					return 1;
				}
				// p1 has nbVictory
				else if (nbVictoryP1.equals(nbVictoryP2)) {
					// if nbVictory is equals, then compare nbGiven

					// if p1 has no nbGiven
					if (p1.getNbGiven() == null) {
						// if p2 has no nbGiven, then p1 and p2 are equals
						if (p2.getNbGiven() == null) {
							return 0;
						}
						// p1 is before p2 (smaller)
						else {
							return -1;
						}
					}

					// p1 has nbGiven but p2 has none
					else if (p2.getNbGiven() == null) {
						return 1;
					}

					// descending method => negative
					else {
						// Integer.compareTo returns only -1, 0 or 1, so negating the result cannot
						// overflow.
						return -(p1.getNbGiven().compareTo(p2.getNbGiven()));
					}

				} else {
					// descending method => negative
					return -(nbVictoryP1.compareTo(nbVictoryP2));
				}

			} else {
				// descending method => negative
				return -(pointsP1.compareTo(pointsP2));
			}

		} else {
			// descending method => negative
			return -(scoreP1.compareTo(scoreP2));
		}

	}
}
