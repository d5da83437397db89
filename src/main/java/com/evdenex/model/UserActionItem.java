/*
 * Holds one user action row; it has setters only, so its public fields are the way to read it
 * back.
 */
package com.evdenex.model;

public class UserActionItem {
    public Integer id;
    public String name, sequence;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
