/*
 * Stand-in for the tutorial overlay library's config, which no registry serves: the delay before
 * each item shows.
 */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
