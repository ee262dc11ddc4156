/*
 * Takes the full chain of advisor, supervisor, bdp and tp contacts but keeps only the advisor's
 * gym ID, name, mobile and city plus the supervisor's name. The email, country, teamId, advType
 * and every bdp and tp value are dropped.
 */
package model;

/** One advisorTeam row: an advisor with the supervisor, bdp and tp above them. */
public class TeamMember {
    public String gymId, advisorName, mobile, city, superiorName;

    public TeamMember(String teamId, String advType,
                      String gymId, String advisorName, String mobile, String email, String city, String country,
                      String suGymId, String suName, String suMobile, String suEmail, String suCity, String suCountry,
                      String bdpGymId, String bdpName, String bdpMobile, String bdpEmail, String bdpCity,
                      String bdpCountry,
                      String tpGymId, String tpName, String tpMobile, String tpEmail, String tpCity, String tpCountry) {
        this.gymId = gymId;
        this.advisorName = advisorName;
        this.mobile = mobile;
        this.city = city;
        this.superiorName = suName;
    }
}
