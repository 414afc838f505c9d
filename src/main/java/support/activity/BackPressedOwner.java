/*
 * Exposes an OnBackPressedDispatcher for registering back-button callbacks.
 */
package support.activity;

import androidx.activity.OnBackPressedDispatcher;

import support.owner.BaseOwner;

public interface BackPressedOwner extends BaseOwner {
    OnBackPressedDispatcher getBackPressedDispatcher();
}
