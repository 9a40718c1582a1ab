package com.torradex.apps.util;

/**
 * Base of the last screen of a flow. intentStarted is set when the screen starts another app's
 * activity.
 */
public abstract class AdEnabledLastPage extends AdEnabledPage {

    protected boolean intentStarted = false;
}
