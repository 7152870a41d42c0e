/*
 * Combines a footer banner waterfall callback with AppCompat-style tint helpers, and its six
 * Object fields hold different things depending on the constructor. Built with AdsHelper, it is a
 * bottom-banner listener: failures advance the shared WaterfallIndex and re-request the footer,
 * and successes place the view and notify the AdViewHolder. The no-argument constructor fills the
 * fields with int arrays of ids that resolveColorStateList checks for membership. The
 * SequentialExecutor constructor sets up a lock object and LinkedHashSets read by the
 * listener-copy methods. Each method casts the fields to what one constructor stores there.
 */
package app.ads.banner;

import listeners.AdViewHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.appcompat.widget.ThemeUtilsAccess;

import engine.app.server.v2.Slave;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import adapters.DeviceStateCallback;
import colors.ColorBlender;
import compat.ColorLists;

public final class TintedBannerListener implements app.ads.callback.AdCallback {
    /**
     * Field names follow the footer-listener constructor; other constructors store arrays, sets,
     * executors or Quirks objects under the same names.
     */
    public final Object container;
    public final Object stateLock;
    public final Object listeners;
    public final Object activity;
    public final Object adUnitId;
    public final Object handler;

    /**
     * Registry setup: stateLock becomes the monitor, listeners holds the primary entries and
     * adUnitId the pending ones, and handler gets a DeviceStateCallback built around this object.
     */
    public TintedBannerListener(app.concurrent.SequentialExecutor serviceContext) {
        this.stateLock = new Object();
        this.listeners = new LinkedHashSet();
        this.activity = new LinkedHashSet();
        this.adUnitId = new LinkedHashSet();
        this.handler = new DeviceStateCallback(this);
        this.container = serviceContext;
    }

    /**
     * Linear scan; an empty array returns false.
     */
    public static boolean contains(int id, int[] ids) {
        for (int value : ids) {
            if (value == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList uses the first state that matches, so the order matters. The first colour
     * comes from a theme attribute, the two middle entries use the same blend of the theme colour
     * with baseColor, and the last state gets baseColor itself.
     */
    public static ColorStateList buildColorStateList(Context context, int baseColor) {
        // Each slot pairs states[i] with colors[i], so both arrays must stay the same length and
        // in the same order.
        int[] colors = new int[4];
        int themeColor = ThemeUtils.getThemeAttrColor(context, 2130968895);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968892);
        int[][] states = new int[4][];
        states[0] = ThemeUtilsAccess.DISABLED_STATE_SET;
        states[1] = ThemeUtilsAccess.PRESSED_STATE_SET;
        int firstBlended = ColorBlender.blend(themeColor, baseColor);
        states[2] = ThemeUtilsAccess.FOCUSED_STATE_SET;
        int secondBlended = ColorBlender.blend(themeColor, baseColor);
        states[3] = ThemeUtilsAccess.EMPTY_STATE_SET;
        colors[1] = firstBlended;
        colors[2] = secondBlended;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer progress drawable from two resources, each fitted to a square of the
     * given dimension. A resource that is already a BitmapDrawable of exactly that size is reused;
     * otherwise it is drawn once into a new ARGB_8888 bitmap of that size.
     */
    public static LayerDrawable createTiledProgressDrawable(ResourceManagerInternal resourceManager, Context context, int dimenRes) {
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenRes);
        Drawable primary = resourceManager.getDrawable(context, 2131230953);
        Drawable secondary = resourceManager.getDrawable(context, 2131230954);
        BitmapDrawable background;
        BitmapDrawable tiled;
        if ((primary instanceof BitmapDrawable) && primary.getIntrinsicWidth() == dimensionPixelSize && primary.getIntrinsicHeight() == dimensionPixelSize) {
            background = (BitmapDrawable) primary;
            // The progress layer wraps the same bitmap in its own BitmapDrawable, so its
            // horizontal tiling does not change the background layer.
            tiled = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            primary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            primary.draw(canvas);
            background = new BitmapDrawable(bitmap);
            tiled = new BitmapDrawable(bitmap);
        }
        // Only the top progress layer repeats horizontally; the background and secondary layers
        // stay single tiles.
        tiled.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryLayer;
        if ((secondary instanceof BitmapDrawable) && secondary.getIntrinsicWidth() == dimensionPixelSize && secondary.getIntrinsicHeight() == dimensionPixelSize) {
            secondaryLayer = (BitmapDrawable) secondary;
        } else {
            Bitmap secondaryBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas secondaryCanvas = new Canvas(secondaryBitmap);
            secondary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondary.draw(secondaryCanvas);
            secondaryLayer = new BitmapDrawable(secondaryBitmap);
        }
        // Layer order matches the ids set below (0 background, 1 secondary progress, 2 progress),
        // which is how a ProgressBar finds each layer.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, secondaryLayer, tiled});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate() gives this drawable its own state, so the filter is not shared with other
        // drawables built from the same constant state.
        Drawable mutated = drawable.mutate();
        if (mode == null) {
            mode = PorterDuff.Mode.SRC_IN;
        }
        mutated.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode));
    }

    @Override
    public void onAdFailed(int providerIndex, String error) {
        // In the footer constructor stateLock holds the WaterfallIndex, and advancing it in place
        // lets getNewBannerFooter read the new position.
        WaterfallIndex loadState = (WaterfallIndex) stateLock;
        loadState.index = loadState.index + 1;
        Log.d("AHandler", app.common.AdsLog.startMessage(loadState.index, "NewEngine getNewBannerFooter onAdFailed ", " provider name ").append(app.common.AdsLog.errorName(providerIndex)).append(" msg ").append(error).toString());
        int nextIndex = loadState.index;
        // With three bottom providers, a failure at index 2 makes it 3. The holder is told the
        // banner failed and the container is hidden, and getNewBannerFooter is still called
        // afterwards.
        if (nextIndex >= Slave.BOTTOM_BANNER_providers.size()) {
            ((AdViewHolder) listeners).onBannerFailed();
            ((ViewGroup) container).setVisibility(View.GONE);
        }
        ((app.ads.banner.AdsHelper) handler).getNewBannerFooter((Activity) activity, (String) adUnitId, (WaterfallIndex) stateLock, (ViewGroup) container, (AdViewHolder) listeners);
    }

    @Override
    public void onAdLoaded(View adView) {
        // Replaces any earlier view, then notifies the holder; the holder is notified even when
        // the container is null.
        ViewGroup parent = (ViewGroup) container;
        if (parent != null) {
            parent.removeAllViews();
            parent.addView(adView);
        }
        ((AdViewHolder) listeners).onBannerLoaded();
    }

    /**
     * Copies under the lock so callers can iterate without holding it; needs the SequentialExecutor
     * constructor.
     */
    public ArrayList copyListeners() {
        ArrayList arrayList;
        synchronized (this.stateLock) {
            arrayList = new ArrayList((LinkedHashSet) this.listeners);
        }
        return arrayList;

    }

    /**
     * Returns primary entries followed by the pending ones from adUnitId, each in insertion order.
     * The nested blocks on the same monitor are reentrant, so the inner locking does not block.
     */
    public ArrayList getAllListeners() {
        synchronized (this.stateLock) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(copyListeners());
            ArrayList pending;
            synchronized (this.stateLock) {
                pending = new ArrayList((LinkedHashSet) this.adUnitId);
            }
            arrayList.addAll(pending);
            return arrayList;
        }
    }

    /**
     * Maps a drawable id to the ColorStateList used to tint it. Single ids are checked first, then
     * the membership arrays, and unknown ids return null.
     */
    public ColorStateList resolveColorStateList(Context context, int drawableId) {
        if (drawableId == 2131230910) {
            return ColorLists.getColorStateList(context, 2131099704);
        }
        if (drawableId == 2131230956) {
            return ColorLists.getColorStateList(context, 2131099707);
        }
        if (drawableId == 2131230955) {
            // Three entries for the disabled, checked and default states; the checked colour
            // always comes from the same theme attribute.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeList = ThemeUtils.getThemeAttrColorStateList(context, 2130968946);
            // Without a stateful theme list, the disabled and default colours come from theme
            // attribute lookups; otherwise they are read from that list, with 0 as the fallback
            // for the disabled state.
            if (themeList == null || !themeList.isStateful()) {
                states[0] = ThemeUtilsAccess.DISABLED_STATE_SET;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968946);
                states[1] = ThemeUtilsAccess.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968894);
                states[2] = ThemeUtilsAccess.EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130968946);
            } else {
                states[0] = ThemeUtilsAccess.DISABLED_STATE_SET;
                colors[0] = themeList.getColorForState(states[0], 0);
                states[1] = ThemeUtilsAccess.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968894);
                states[2] = ThemeUtilsAccess.EMPTY_STATE_SET;
                colors[2] = themeList.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (drawableId == 2131230898) {
            return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968892));
        }
        if (drawableId == 2131230892) {
            // Passes 0 as the base colour, which goes unchanged to the default-state entry.
            return buildColorStateList(context, 0);
        }
        if (drawableId == 2131230897) {
            return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968890));
        }
        // The two ids in this pair skip the array checks and reach the final return.
        if (drawableId != 2131230951 && drawableId != 2131230952) {
            // When an id appears in more than one array, the first array checked decides the
            // result.
            if (contains(drawableId, (int[]) this.stateLock)) {
                return ThemeUtils.getThemeAttrColorStateList(context, 2130968896);
            }
            if (contains(drawableId, (int[]) this.adUnitId)) {
                return ColorLists.getColorStateList(context, 2131099703);
            }
            if (contains(drawableId, (int[]) this.handler)) {
                return ColorLists.getColorStateList(context, 2131099702);
            }
            if (drawableId == 2131230948) {
                return ColorLists.getColorStateList(context, 2131099705);
            }
            return null;
        }
        return ColorLists.getColorStateList(context, 2131099706);
    }

    /**
     * Lookup-table constructor: the stateLock, adUnitId and handler arrays are the ones
     * resolveColorStateList searches.
     */
    public TintedBannerListener() {
        this.container = new int[]{2131230966, 2131230964, 2131230890};
        this.stateLock = new int[]{2131230914, 2131230949, 2131230921, 2131230916, 2131230917, 2131230920, 2131230919};
        this.listeners = new int[]{2131230963, 2131230965, 2131230907, 2131230959, 2131230960, 2131230961, 2131230962};
        this.activity = new int[]{2131230939, 2131230905, 2131230938};
        this.adUnitId = new int[]{2131230957, 2131230967};
        this.handler = new int[]{2131230893, 2131230899, 2131230894, 2131230900};
    }

    /**
     * Footer-banner constructor; loadState is shared with AdsHelper, so increments made here are
     * seen by later requests in the chain.
     */
    public TintedBannerListener(AdsHelper adsHelper, ViewGroup container, WaterfallIndex loadState, AdViewHolder adLayout, Activity activity, String adUnitId) {
        this.handler = adsHelper;
        this.container = container;
        this.stateLock = loadState;
        this.listeners = adLayout;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public TintedBannerListener(app.concurrent.SequentialExecutor serviceContext, app.concurrent.HandlerExecutor themeHandler, Handler handler, TintedBannerListener delegate, androidx.camera.core.impl.Quirks cameraQuirks, androidx.camera.core.impl.Quirks deviceQuirks) {
        this.container = serviceContext;
        this.stateLock = themeHandler;
        this.listeners = handler;
        this.activity = delegate;
        this.adUnitId = cameraQuirks;
        this.handler = deviceQuirks;
    }
}
