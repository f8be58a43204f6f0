/**
 * One graphics mode for every test class, so all of them share one Robolectric sandbox and with it
 * one stand-in site.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package net.qualaria.erofliy;

import org.robolectric.annotation.GraphicsMode;
