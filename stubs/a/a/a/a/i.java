/*
 * Stand-in for the tutorial overlay library's config, which no registry serves: the delay before
 * each item shows.
 */
package a.a.a.a;

public class i {

    long delay;

    public void a(long delay) {
        this.delay = delay;
    }
}
