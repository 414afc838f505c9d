package support.owner;

/**
 * Base of the owner interfaces, such as BackPressedOwner.
 */
public interface BaseOwner {
}
