/*
 * Holds a serializable record of an integer id, a title and a body.
 */
package app.calc.model;

import java.io.Serializable;

public class EntitySummary implements Serializable { // summary class
    public int id;
    public String title;
    public String body;
}
