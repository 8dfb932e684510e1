/*
 * Holds compile-time switches and builds the ordered list of NavItem entries: fifteen RSS fragment
 * entries, one web view entry, a section header, then a favourites entry and a settings entry.
 * Every text comes from an indexed string lookup, and the indices 0 to 34 follow the order in
 * which entries are added.
 */
package com.evmeza.class6maths;

import com.evmeza.class6maths.drawer.NavItem;
import com.evmeza.class6maths.fav.ui.FavFragment;
import com.evmeza.class6maths.providers.rss.ui.RssFragment;
import com.evmeza.class6maths.providers.web.WebviewFragment;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.List;

@Obfuscate
public class Config {

    /**
     * These static final booleans are compile-time constants, so code that branches on them is
     * fixed at build time and the compiler can drop the unused branch.
     */
    public static final boolean ADMOB_YOUTUBE = false;

	public static final boolean PLAY_EXTERNAL = false;

    public static final boolean USE_NEW_DRAWER = true;
    public static final boolean OPEN_INLINE_EXTERNAL = false;
    public static final boolean OPEN_EXPLICIT_EXTERNAL = false;

    public static final boolean USE_WP_FRIENDLY = true;

    /**
     * A new list is built on each call, so callers share no state and may modify what they
     * receive; list order is the order of the add calls.
     */
    public static List<NavItem> configuration() {
        List<NavItem> items = new ArrayList<NavItem>();

        // RSS configuration
        items.add(new NavItem(Deobfuscator.getString(0), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(1)}));

        // Each RSS entry takes two consecutive lookup indices, the label at 2k and the single
        // array element at 2k+1; the first entry above uses 0 and 1, and the fifteenth, below,
        // uses 28 and 29.
        items.add(new NavItem(Deobfuscator.getString(2), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(3)}));
        items.add(new NavItem(Deobfuscator.getString(4), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(5)}));
        items.add(new NavItem(Deobfuscator.getString(6), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(7)}));
        items.add(new NavItem(Deobfuscator.getString(8), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(9)}));
        items.add(new NavItem(Deobfuscator.getString(10), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(11)}));
        items.add(new NavItem(Deobfuscator.getString(12), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(13)}));
        items.add(new NavItem(Deobfuscator.getString(14), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(15)}));
        items.add(new NavItem(Deobfuscator.getString(16), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(17)}));
        items.add(new NavItem(Deobfuscator.getString(18), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(19)}));
        items.add(new NavItem(Deobfuscator.getString(20), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(21)}));
        items.add(new NavItem(Deobfuscator.getString(22), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(23)}));
        items.add(new NavItem(Deobfuscator.getString(24), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(25)}));
        items.add(new NavItem(Deobfuscator.getString(26), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(27)}));
        items.add(new NavItem(Deobfuscator.getString(28), R.drawable.ic_details, NavItem.EXTRA,
                RssFragment.class, new String[]{Deobfuscator.getString(29)}));


        // Unlike the RSS entries, this one is created with NavItem.ITEM rather than NavItem.EXTRA
        // and opens WebviewFragment, taking indices 30 and 31.
        items.add(new NavItem(Deobfuscator.getString(30), R.drawable.ic_details, NavItem.ITEM,
                WebviewFragment.class, new String[]{Deobfuscator.getString(31)}));

        // Sections
        items.add(new NavItem(Deobfuscator.getString(32), NavItem.SECTION));

        // App Settings
        items.add(new NavItem(Deobfuscator.getString(33), R.drawable.ic_action_favorite,
                NavItem.EXTRA, FavFragment.class, null));

        // Like the favourites entry, settings passes null instead of a string array; it uses index
        // 34, the last one in this list.
        items.add(new NavItem(Deobfuscator.getString(34), R.drawable.ic_action_settings,
                NavItem.EXTRA, SettingsFragment.class, null));

        return items;
    }

}
