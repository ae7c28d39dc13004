package callback;

/**
 * Marks a value that is handed back to its caller; it declares no methods.
 */
public interface Callback {
}
