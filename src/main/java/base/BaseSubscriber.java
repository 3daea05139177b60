/*
 * An empty final subclass of Foundation that declares no members of its own.
 */
package base;

public final class BaseSubscriber extends Foundation {
}
