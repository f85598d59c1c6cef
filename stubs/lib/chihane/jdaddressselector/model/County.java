/*
 * Stand-in for the JD address selector (not served): a region of the selector's list.
 */
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;
}
