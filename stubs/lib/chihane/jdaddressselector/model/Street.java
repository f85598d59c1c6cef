/*
 * Stand-in for the JD address selector (not served): the street level, which this data has not.
 */
package chihane.jdaddressselector.model;

public class Street {
}
