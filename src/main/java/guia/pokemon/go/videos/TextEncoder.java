/*
 * Android's Html.fromHtml does the work, so <br> becomes a line break and &amp; becomes &.
 */
package guia.pokemon.go.videos;

import android.text.Html;

/**
 * Turns the page's HTML text, with its tags and entities, into the plain text a share carries.
 */
class TextEncoder {

    static String encode(String text) {
        return Html.fromHtml(text).toString();
    }
}
