/*
 * Holds one player's names, optional team and four ranking values. The constructor sets only the
 * names and team, so score, points, victories and given stay null here until something else fills
 * them. Names and team can change later through the setters, which EditPlayer uses to rename a
 * player in place.
 */
package org.fendatia.matoso.bean;

/**
 * A player of the tournament, with the values that rank him (null before any game).
 */
public class Player {

    private String firstname;

    private String lastname;

    /**
     * Null when the tournament does not play in teams; TournamentService and EditPlayer store null
     * when the row or form has no third field.
     */
    private String team;

    private Integer score;

    private Double points;

    private Integer nbVictory;

    private Integer nbGiven;

    /**
     * A new player; team is null when the tournament does not play in teams.
     */
    public Player(final String firstname, final String lastname, final String team) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.team = team;
    }

    /** @return The first name. */
    public String getFirstname() {
        return this.firstname;
    }

    /** @param firstname The first name. */
    public void setFirstname(final String firstname) {
        this.firstname = firstname;
    }

    /** @return The name. */
    public String getLastname() {
        return this.lastname;
    }

    /** @param lastname The name. */
    public void setLastname(final String lastname) {
        this.lastname = lastname;
    }

    /** @return The team. */
    public String getTeam() {
        return this.team;
    }

    /** @param team The team. */
    public void setTeam(final String team) {
        this.team = team;
    }

    /** @return The first name then the name. */
    public String getPrettyPrintName() {
        // Joins with one space; by Java string concatenation a null name prints as the word null.
        return this.firstname + " " + this.lastname;
    }

    /** @return The score. */
    public Integer getScore() {
        return this.score;
    }

    /** @return The points. */
    public Double getPoints() {
        return this.points;
    }

    /** @return The number of victories. */
    public Integer getNbVictory() {
        return this.nbVictory;
    }

    /** @return The number of given. */
    public Integer getNbGiven() {
        return this.nbGiven;
    }

}
