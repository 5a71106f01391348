/*
 * Walks the view tree depth first: each group recurses into its children, and each TextView leaf
 * gets a Typeface built from the asset path. Buttons and EditTexts are TextView subclasses, so
 * they are changed too.
 */
package com.welberel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets a font from the assets on every TextView under a view.
 */
public class FontHelper {

	public static void applyFont(Context context, View root, String fontPath) {
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyFont(context, group.getChildAt(i), fontPath);
			}
		} else if (root instanceof TextView) {
			((TextView) root).setTypeface(Typeface.createFromAsset(
					context.getAssets(), fontPath));
		}
	}
}
