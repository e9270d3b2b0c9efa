package unnamed;

/** Stand-in for androidx.activity's OnBackPressedCallback as a dispatcher entry. */
public interface BackCallback {
}
