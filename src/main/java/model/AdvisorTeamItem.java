package model;

/** One advisorteam row: a heading and one of its points. */
public class AdvisorTeamItem {
    public String heading, description;

    public AdvisorTeamItem(int id, String heading, String description, int infoSn, int isActive) {
        this.heading = heading;
        this.description = description;
    }
}
