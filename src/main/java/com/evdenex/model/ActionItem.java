/*
 * Plain holder for one action row: an integer id plus a name and a sequence kept as text, exposed
 * through public fields and matching accessors.
 */
package com.evdenex.model;

public class ActionItem {
    public Integer id;
    public String name, sequence;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
