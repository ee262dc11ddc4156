package model;

/** One row of the country table. */
public class Country {
    public String name;

    public Country(String id, String name, String shortCode, String capital, String flag, String status) {
        this.name = name;
    }
}
