// Stand-in for Anko's AnkoException (Anko is served by no registry here): thrown by the Intent builder
// for an extra of an unsupported type.
package org.jetbrains.anko;

public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
