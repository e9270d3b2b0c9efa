/*
 * An enum with two load phases, Loading and Ready.
 */
package unnamed;

public enum LoadState { Loading, Ready }
