/*
 * Holds four untyped values; one constructor fills them from three strings and a URI, the other
 * from a request, response, session and throwable.
 */
package unnamed;

import java.net.URI;

public class Quad {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public Quad(String first, String second, String third, URI fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public Quad(Request first, Response second, Session third, Throwable fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
