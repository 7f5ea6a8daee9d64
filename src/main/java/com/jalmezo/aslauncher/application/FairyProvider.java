/*
 * Empty FileProvider subclass; all behavior comes from FileProvider.
 */
package com.jalmezo.aslauncher.application;

import androidx.core.content.FileProvider;

public class FairyProvider extends FileProvider {
}
