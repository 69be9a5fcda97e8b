/*
 * Contract for objects that expose a numeric id, a name and an identity comparison.
 */
package io.talvilia.client.base;

public interface Identifiable  {
    boolean isSameAs(Identifiable other);

    long getId();
    String getName();
}
