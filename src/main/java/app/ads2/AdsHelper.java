/*
 * Loads a medium-rectangle banner from one of several ad SDKs, chosen by an index into
 * Slave.RECTANGLE_BANNER_providers and by that entry's provider_id, and reports the outcome
 * through an AdCallback. A set of axis helpers read the final int kind, taking a horizontal path
 * (x, width, left and right) when it is 16 and a vertical path otherwise, so the same methods work
 * on either scroll orientation of a DiscreteScrollLayoutManager. Static helpers cover URL text
 * (percent decoding, canonical encoding, query splitting and joining, default ports), header
 * classification, deleting text around emoji spans and opening an HTTP GET. Many interface
 * callbacks get fixed answers or no action: a cookie jar that holds nothing, authenticators that
 * never retry, and DNS through InetAddress. Cipher suite lookups share the static
 * CipherSuiteInfo.INSTANCES map.
 */
package app.ads2;

import gif.FrameLoader;
import gif.DecodedGif;

import support.AdsLog;
import kotlin.jvm.internal.Intrinsics;

import nativead.NativeAdListener2;

import http.CipherSuiteInfo;
import http.HttpRequest;
import http.RouteInfo;
import http.HttpResponse;
import http.HttpResponseBuilder;
import http.Url;

import http.RequestSentEvent;
import http.ExchangeHooks;

import app.async.MultiAdapter;
import providers.AdmobBannerListener;
import app.ads.AdmobFullAdsProvider;
import app.ads.AdmobMediationProvider;
import app.ads.AppLovinAdViewListener;
import providers.AppLovinBannerListener;
import app.ads.AppNextBannerListener;
import app.ads.AppNextProvider;
import app.ads.ApplovinMaxProvider;
import app.ads.ComponentHolder;
import app.ads.FacebookAdsProvider;
import providers.FacebookBannerListener;
import app.ads.InhouseAdRenderer;
import app.ads.InhouseRequestCallback;
import app.ads.TaggedDispatcher;
import app.concurrent.ExecutorHelpers;
import readonly.ArrayCollection;
import readonly.EmptyList;

import animation.ValueSource;

import bytes.BufferUtil;

import buffer.DataBuffer;

import app.ads.InhouseClickListener;

import compat.ContextHelper;

import frames.FrameValue;

import hex.HexChars;

import network.ConnectionResult;

import rangeops.Ranges;
import ranges.Progression;

import text.StringHelper;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.camera.video.internal.encoder.EncodeException;
import androidx.emoji2.text.EmojiSpan;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import app.billing.zzhe;
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

import engine.app.rest.request.DataRequest;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;

import app.ads.callback.AdCallback;
import callbacks.AdViewHolder;
import callbacks.LaunchFullAdsListener;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import loader.DataRequestLoader;
import rest.ResponseListener;

import encoding.FileEncoder;
import encoding.Options;

import config.AdRequestConfigProvider;

import okhttp3.Authenticator;
import okhttp3.CookieJar;
import okhttp3.Dns;

import org.json.JSONObject;

import com.bumptech.glide.load.engine.Resource;
import com.tools.prompter.R;

public final class AdsHelper implements FileEncoder, NativeAdListener2, ValueSource, Authenticator, CookieJar, Dns, ExchangeHooks, Transformer, AdViewHolder, LaunchFullAdsListener, ResponseListener {

    /**
     * Set once per instance: 16 selects the horizontal branch in every method that switches on it,
     * any other value the vertical branch; clearList also skips its work for 5, and the JSON
     * constructor always uses 24.
     */
    public final int kind;

    /**
     * Shared instance created lazily by getInstance with kind 0, so it takes the vertical branch
     * of the axis helpers.
     */
    public static AdsHelper instance;
    public static AdsHelper lastInstance;

    public AdsHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test, made while holding the class lock, keeps two threads that both saw null from
     * each building an instance.
     */
    public static AdsHelper getInstance() {
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null) {
                    instance = new AdsHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * providerIndex indexes Slave.RECTANGLE_BANNER_providers. An index out of range does nothing
     * and never calls adCallback. An unknown provider_id falls back to the static rectangle id.
     */
    public static void loadBannerRectangle(final Activity activity, final String navId, int providerIndex, final AdCallback adCallback) {
        if (providerIndex < Slave.RECTANGLE_BANNER_providers.size()) {
            AdsProviders adsProviders = Slave.RECTANGLE_BANNER_providers.get(providerIndex);
            // Logs the index, provider id and ad id before dispatch, so an attempt is logged even
            // when it then fails on a blank id.
            AdsLog.logAppended(AdsLog.startMessage(providerIndex, "NewEngine getNewBannerRectangle ", " ").append(adsProviders.provider_id).append(" "), adsProviders.ad_id, "AdsHelper ");
            // Java switches on a String by hash code and then equals, so ids must match exactly,
            // case included; a null provider_id throws NullPointerException here.
            switch (adsProviders.provider_id) {
                case "ApplovinMax_Mediation_Banner_Rect":
                    ApplovinMaxProvider maxProvider = ApplovinMaxProvider.getInstance(activity);
                    String maxAdId = adsProviders.ad_id;
                    // Dereferences the provider so a null singleton fails here with
                    // NullPointerException before any view is built.
                    maxProvider.getClass();
                    // Each SDK branch reports its own failure code: 9 here, 2 for AdMob mediation,
                    // 8 for AppLovin, 3 for Facebook and 10 for AppNext. An id of only spaces
                    // passes this test and is trimmed to an empty string below.
                    if (maxAdId == null || maxAdId.equals("")) {
                        adCallback.onAdFailed(9, "Banner Id null");
                        return;
                    }
                    String trimmedMaxId = maxAdId.trim();
                    final MaxAdView maxAdView = new MaxAdView(trimmedMaxId, MaxAdFormat.MREC, activity);
                    // If attaching the listener throws, onAdFailed is called but the view is still
                    // sized and loadAd still runs afterwards.
                    try {
                        maxAdView.setListener(new AppLovinAdViewListener(maxAdView, adCallback));
                    } catch (Exception e) {
                        adCallback.onAdFailed(9, e.getMessage());
                        e.printStackTrace();
                    }
                    // 300 by 250 dp, converted to pixels for this activity's display density.
                    maxAdView.setLayoutParams(new FrameLayout.LayoutParams(AppLovinSdkUtils.dpToPx(activity, 300), AppLovinSdkUtils.dpToPx(activity, 250)));
                    maxAdView.setBackgroundColor(ContextHelper.getColor(activity, R.color.max_banner_background));
                    maxAdView.loadAd();
                    return;
                case "Admob_Mediation_Banner_Rect":
                    AdmobMediationProvider mediationProvider = AdmobMediationProvider.getInstance(activity);
                    String mediationAdId = adsProviders.ad_id;
                    mediationProvider.getClass();
                    if (mediationAdId == null || mediationAdId.equals("")) {
                        adCallback.onAdFailed(2, "Banner Rectangle Id null");
                        return;
                    }
                    String trimmedMediationId = mediationAdId.trim();
                    Log.d("AdMobMediation", "admob_GetBannerRectangleAds: " + trimmedMediationId);
                    final AdView adView = new AdView(activity);
                    adView.setAdUnitId(trimmedMediationId);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    // Mutes audio when AdMob mediates to AppLovin; the extras bundle is keyed by
                    // ApplovinAdapter.class so only that adapter reads it.
                    Bundle appLovinExtras = new AppLovinExtras.Builder().setMuteAudio(true).build();
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras).build();
                    // setRequestConfiguration applies process-wide, so it affects every later
                    // AdMob request, not only this view.
                    RequestConfiguration requestConfiguration = AdRequestConfigProvider.getConfiguration();
                    MobileAds.setRequestConfiguration(requestConfiguration);
                    // Unlike the Max branch, a listener failure here returns before loadAd is
                    // reached.
                    try {
                        adView.setAdListener(new AdmobBannerListener(adView, adCallback));
                        adView.loadAd(adRequest);
                        return;
                    } catch (Exception e) {
                        adCallback.onAdFailed(2, e.getMessage());
                        e.printStackTrace();
                        return;
                    }
                case "Admob_Banner_Rectangle":
                    AdmobFullAdsProvider admobProvider = AdmobFullAdsProvider.getInstance(activity);
                    String rectangleAdId = adsProviders.ad_id;
                    admobProvider.getClass();
                    // Only this branch and the default one pass navId on; the other branches
                    // ignore it.
                    AdmobFullAdsProvider.loadRectangleBanner(activity, navId, rectangleAdId, adCallback);
                    return;
                case "Inhouse_Banner_Rectangle_Deeplink":
                case "Inhouse_Banner_Rectangle":
                    // The renderer, layout and params are shared by the request callback and the
                    // click listener set below, so both act on the same renderer.
                    final InhouseAdRenderer inhouseAdRenderer = new InhouseAdRenderer();
                    // Given the default display before the request starts.
                    inhouseAdRenderer.display = activity.getWindowManager().getDefaultDisplay();
                    final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) activity.getResources().getDimension(R.dimen.inhouse_rect_width), (int) activity.getResources().getDimension(R.dimen.inhouse_rect_height));
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setLayoutParams(layoutParams);
                    final DataRequest dataRequest = new DataRequest();
                    DataRequestLoader requestLoader = new DataRequestLoader(activity, new InhouseRequestCallback(inhouseAdRenderer, activity, linearLayout, layoutParams, adCallback), 6);
                    requestLoader.setType("banner_rectangle");
                    requestLoader.execute(dataRequest);
                    // The click listener is attached after execute is called and holds the same
                    // renderer the callback holds.
                    linearLayout.setOnClickListener(new InhouseClickListener(inhouseAdRenderer, activity, 1));
                    return;
                case "Applovin_Banner_Rectangle":
                    ComponentHolder.getInstance(activity).getClass();
                    // No ad_id is read in this branch; only the MREC size is set.
                    final AppLovinAdView appLovinAdView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
                    appLovinAdView.setGravity(13);
                    // As in the Max branch, loadNextAd runs even after a listener failure was
                    // reported.
                    try {
                        appLovinAdView.setAdLoadListener(new AppLovinBannerListener(appLovinAdView, adCallback));
                    } catch (Exception e) {
                        adCallback.onAdFailed(8, e.getMessage());
                        e.printStackTrace();
                    }
                    appLovinAdView.loadNextAd();
                    return;
                case "Facebook_Banner_Rectangle":
                    FacebookAdsProvider facebookProvider = FacebookAdsProvider.getInstance();
                    String facebookAdId = adsProviders.ad_id;
                    facebookProvider.getClass();
                    if (facebookAdId == null || facebookAdId.equals("")) {
                        adCallback.onAdFailed(3, "FBBannerRectangle Id null");
                        return;
                    }
                    String trimmedFacebookId = facebookAdId.trim();
                    // Stores the view on the shared Facebook provider, replacing any view left
                    // there by an earlier call.
                    facebookProvider.adView = new com.facebook.ads.AdView(activity, trimmedFacebookId, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                    try {
                        facebookProvider.adView.loadAd(facebookProvider.adView.buildLoadAdConfig().withAdListener(new FacebookBannerListener(facebookProvider.adView, adCallback)).build());
                        return;
                    } catch (Exception e) {
                        adCallback.onAdFailed(3, e.getMessage());
                        e.printStackTrace();
                        return;
                    }
                case "AppNext_Banner_Rectangle":
                    AppNextProvider appNextProvider = AppNextProvider.getInstance(activity);
                    String appNextAdId = adsProviders.ad_id;
                    appNextProvider.getClass();
                    if (appNextAdId == null || appNextAdId.equals("")) {
                        adCallback.onAdFailed(10, "Banner Id null");
                        return;
                    }
                    String trimmedAppNextId = appNextAdId.trim();
                    final BannerView bannerView = new BannerView(activity);
                    bannerView.setPlacementId(trimmedAppNextId);
                    bannerView.setBannerSize(BannerSize.MEDIUM_RECTANGLE);
                    try {
                        bannerView.setBannerListener(new AppNextBannerListener(bannerView, adCallback));
                        BannerAdRequest bannerAdRequest = new BannerAdRequest();
                        bannerAdRequest.setCategories("category1, category2");
                        bannerAdRequest.setPostback("Postback string");
                        bannerView.loadAd(bannerAdRequest);
                        return;
                    } catch (Exception e) {
                        adCallback.onAdFailed(10, e.getMessage());
                        e.printStackTrace();
                        return;
                    }
                default:
                    AdmobFullAdsProvider staticProvider = AdmobFullAdsProvider.getInstance(activity);
                    String staticAdId = Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC;
                    staticProvider.getClass();
                    AdmobFullAdsProvider.loadRectangleBanner(activity, navId, staticAdId, adCallback);
                    return;
            }
        }
    }

    /**
     * Returns kind16Value when kind is 16, else otherValue; for example kind 0 with (5, 9) gives
     * 9. selectForKindOther and pickByKind compute the same thing.
     */
    public int selectForKind16(int kind16Value, int otherValue) {
        switch (this.kind) {
            case 16:
                return kind16Value;
            default:
                return otherValue;
        }
    }

    public int selectForKindOther(int kind16Value, int otherValue) {
        switch (this.kind) {
            case 16:
                return kind16Value;
            default:
                return otherValue;
        }
    }

    /**
     * Keeps value only on the horizontal path: kind 16 with 7 gives 7, any other kind gives 0.
     */
    public int zeroUnlessKind16(int value) {
        return this.kind == 16 ? value : 0;
    }

    /**
     * Mirror of zeroUnlessKind16: kind 16 gives 0, other kinds return value.
     */
    public int zeroIfKind16(int value) {
        return this.kind == 16 ? 0 : value;
    }

    public int pickByKind(int kind16Value, int otherValue) {
        switch (this.kind) {
            case 16:
                return kind16Value;
            default:
                return otherValue;
        }
    }

    /**
     * Looks at the first and last attached children and returns true when either end leaves a gap
     * inside the bounds widened by f on both sides while more adapter items exist past that end.
     * Example with width 1080 and f 100: the bounds are -100 and 1180, so a first child whose left
     * edge is at -40 and whose position is 3 makes the result true.
     */
    public boolean canScrollFurther(DiscreteScrollLayoutManager discreteScrollLayoutManager) {
        switch (this.kind) {
            case 16: {
                View firstChild = ((LayoutManager) discreteScrollLayoutManager.B.layoutManager).getChildAt(0);
                TaggedDispatcher dispatcher = discreteScrollLayoutManager.B;
                int lastIndex = ((LayoutManager) dispatcher.layoutManager).getChildCount() - 1;
                View lastChild = ((LayoutManager) dispatcher.layoutManager).getChildAt(lastIndex);
                int minEdge = -discreteScrollLayoutManager.f;
                int maxEdge = discreteScrollLayoutManager.getWidth() + discreteScrollLayoutManager.f;
                boolean startInside = discreteScrollLayoutManager.getDecoratedLeft(firstChild) > minEdge && discreteScrollLayoutManager.getPosition(firstChild) > 0;
                boolean endInside = discreteScrollLayoutManager.getDecoratedRight(lastChild) < maxEdge
                        && discreteScrollLayoutManager.getPosition(lastChild) < discreteScrollLayoutManager.getItemCount() - 1;
                return startInside || endInside;
            }
            // Same test on the vertical axis, using top, bottom and height instead of left, right
            // and width.
            default: {
                View firstChild = ((LayoutManager) discreteScrollLayoutManager.B.layoutManager).getChildAt(0);
                TaggedDispatcher dispatcher = discreteScrollLayoutManager.B;
                int lastIndex = ((LayoutManager) dispatcher.layoutManager).getChildCount() - 1;
                View lastChild = ((LayoutManager) dispatcher.layoutManager).getChildAt(lastIndex);
                int minEdge = -discreteScrollLayoutManager.f;
                int maxEdge = discreteScrollLayoutManager.getHeight() + discreteScrollLayoutManager.f;
                boolean startInside = discreteScrollLayoutManager.getDecoratedTop(firstChild) > minEdge && discreteScrollLayoutManager.getPosition(firstChild) > 0;
                boolean endInside = discreteScrollLayoutManager.getDecoratedBottom(lastChild) < maxEdge
                        && discreteScrollLayoutManager.getPosition(lastChild) < discreteScrollLayoutManager.getItemCount() - 1;
                return startInside || endInside;
            }
        }
    }

    /**
     * Kind 16 tests x with half-size halfWidth; other kinds test y with halfHeight. Example:
     * x = 100 and halfWidth = 50 against endBound = 1080 and extraSpace = 0 gives the span
     * 50..150, which overlaps, so the point is visible.
     */
    public boolean isPointVisible(Point point, int halfWidth, int halfHeight, int endBound, int extraSpace) {
        int center;
        switch (this.kind) {
            case 16:
                center = point.x;
                break;
            default:
                center = point.y;
                // Reusing halfWidth for the height lets the single test below serve both axes.
                halfWidth = halfHeight;
                break;
        }
        // Visible means the span center-half..center+half overlaps
        // -extraSpace..endBound+extraSpace by more than a touching edge. Example on the vertical
        // path: y = -50 and halfHeight = 50 give the span -100..0, and since 0 <= 0 the result is
        // false.
        if (center - halfWidth >= endBound + extraSpace || center + halfWidth <= (-extraSpace)) {
            return false;
        }
        return true;
    }

    /**
     * Moves every attached child by amount pixels along the kind's axis.
     */
    public void offsetChildren(int amount, TaggedDispatcher taggedDispatcher) {
        switch (this.kind) {
            case 16:
                ((LayoutManager) taggedDispatcher.layoutManager).offsetChildrenHorizontal(amount);
                return;
            default:
                ((LayoutManager) taggedDispatcher.layoutManager).offsetChildrenVertical(amount);
                return;
        }
    }

    /**
     * Kind 5 leaves obj untouched; any other kind casts it to List and clears it, so a non-List
     * throws ClassCastException.
     */
    public void clearList(Object obj) {
        switch (this.kind) {
            case 5:
                return;
            default:
                ((List) obj).clear();
                return;
        }
    }

    /**
     * Writes into result; point itself is never changed.
     */
    public void shiftPoint(Point point, int distance, Point result) {
        // Example: kind 16 with point (500, 300) and distance 120 writes (380, 300) to result;
        // other kinds write (500, 180).
        switch (this.kind) {
            case 16:
                result.set(point.x - distance, point.y);
                return;
            default:
                result.set(point.x, point.y - distance);
                return;
        }
    }

    /**
     * Unlike shiftPoint, changes point in place, adding AdsLog.offsetFor(direction, shiftAmount)
     * to x for kind 16 or to y otherwise.
     */
    public void adjustPoint(int direction, int shiftAmount, Point point) {
        switch (this.kind) {
            case 16:
                point.set(point.x + AdsLog.offsetFor(direction, shiftAmount), point.y);
                return;
            default:
                point.set(point.x, point.y + AdsLog.offsetFor(direction, shiftAmount));
                return;
        }
    }

    @Override
    public void onRequestSent(RequestSentEvent event) {
    }

    @Override
    public int getEncodedSize(Options options) {
        return 1;
    }

    @Override
    public void resetKind() {
    }

    /**
     * Writes the encoded bytes held in the frame loader's decoder straight to file instead of
     * encoding the frames again. Only IOException is caught, giving false with a warning logged
     * when the GifEncoder tag allows WARN; an object of another type throws ClassCastException.
     */
    @Override
    public boolean encodeGifToFile(Object object, File file, Options options) {
        DecodedGif decodedGif = (DecodedGif) ((Resource) object).get();
        boolean z;
        try {
            BufferUtil.toFile(((FrameLoader) decodedGif.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            z = true;
        } catch (IOException e2) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e2);
            }
            z = false;
        }
        return z;
    }

    public boolean isKind16() {
        switch (this.kind) {
            case 16:
                return true;
            default:
                return false;
        }
    }

    /**
     * Gap from the point to the far edge on the kind's axis: kind 16 with f2 = 1080 and x = 900
     * gives 180; a point past the edge gives a negative value.
     */
    public float distanceToEdge(Point point, float f2, float f3) {
        switch (this.kind) {
            case 16:
                return f2 - point.x;
            default:
                return f3 - point.y;
        }
    }

    /**
     * A new mutable ArrayList on every call, so callers never share one.
     */
    @Override
    public Object createEmptyList() {
        return new ArrayList();
    }

    public boolean isNotKind16() {
        switch (this.kind) {
            case 16:
                return false;
            default:
                return true;
        }
    }

    /**
     * Casts obj to zzhe and returns its zzc(); any other type throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return ((zzhe) obj).zzc();
    }

    /**
     * Always sets kind 24, so the axis helpers take their vertical branch and clearList clears.
     * The org.json opt getters return defaults for missing keys instead of throwing, so an object
     * lacking any of these fields is accepted.
     */
    public AdsHelper(JSONObject jSONObject) {
        this.kind = 24;
        jSONObject.optString("billingPeriod");
        jSONObject.optString("priceCurrencyCode");
        jSONObject.optString("formattedPrice");
        jSONObject.optLong("priceAmountMicros");
        jSONObject.optInt("recurrenceMode");
        jSONObject.optInt("billingCycleCount");
    }

    /**
     * Deletes around a collapsed cursor, beforeLength units before it and afterLength after it,
     * then widens the range to cover every EmojiSpan it touches. It returns false, with no change, on null arguments,
     * negative counts, a missing or non-collapsed selection, or an unpaired surrogate. It deletes
     * only when at least one EmojiSpan overlaps the range; otherwise the text stays unchanged even
     * for positive counts.
     */
    public static boolean deleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int start;
                int end;
                // When inCodePoints is true, counts are code points, so a surrogate pair counts as
                // one. When it is false, counts are chars, clamped to the text bounds.
                if (inCodePoints) {
                    // Step back over beforeLength code points, never splitting a surrogate pair
                    start = selectionStart;
                    int before = Math.max(beforeLength, 0);
                    int length = editable.length();
                    // start must lie within 0..length, otherwise the backward count fails at once.
                    if (start >= 0 && length >= start && before >= 0) {
                        boolean pendingLowSurrogate = false;
                        // Example: text "a" followed by an emoji stored as a high and a low
                        // surrogate, cursor at 3 and beforeLength 1: the low surrogate at 2 sets
                        // the flag, the high surrogate at 1 completes the pair and counts one,
                        // leaving start at 1.
                        while (before != 0) {
                            start--;
                            if (start < 0) {
                                // Reaching the text start clamps start to 0, unless a low
                                // surrogate is still waiting for its high half, which marks a
                                // broken pair.
                                start = pendingLowSurrogate ? -1 : 0;
                                break;
                            }
                            char charAt = editable.charAt(start);
                            if (pendingLowSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    start = -1;
                                    break;
                                }
                                before--;
                                pendingLowSurrogate = false;
                            } else if (!Character.isSurrogate(charAt)) {
                                before--;
                            } else if (Character.isHighSurrogate(charAt)) {
                                start = -1;
                                break;
                            } else {
                                pendingLowSurrogate = true;
                            }
                        }
                    } else {
                        start = -1;
                    }
                    // Step forward over afterLength code points, never splitting a surrogate pair
                    end = selectionEnd;
                    int after = Math.max(afterLength, 0);
                    int length2 = editable.length();
                    if (end >= 0 && length2 >= end && after >= 0) {
                        boolean pendingHighSurrogate = false;
                        while (after != 0) {
                            // Reaching the text end stops the count there, unless a high surrogate
                            // still waits for its low half.
                            if (end >= length2) {
                                if (pendingHighSurrogate) {
                                    end = -1;
                                }
                                break;
                            }
                            char charAt2 = editable.charAt(end);
                            if (pendingHighSurrogate) {
                                if (!Character.isLowSurrogate(charAt2)) {
                                    end = -1;
                                    break;
                                }
                                after--;
                                end++;
                                pendingHighSurrogate = false;
                            } else if (!Character.isSurrogate(charAt2)) {
                                after--;
                                end++;
                            } else if (Character.isLowSurrogate(charAt2)) {
                                end = -1;
                                break;
                            } else {
                                end++;
                                pendingHighSurrogate = true;
                            }
                        }
                    } else {
                        end = -1;
                    }
                    // Either failed count returns false before any span lookup.
                    if (start == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // Example: with the cursor at 2, beforeLength = 5 and afterLength = 1 on a
                    // 4-char text, the range is 0..3.
                    start = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Widening to the span bounds removes an emoji whole even when the counted
                        // range cut into it. Example: range 4..6 with an EmojiSpan over 3..5
                        // becomes 3..6.
                        start = Math.min(spanStart, start);
                        end = Math.max(spanEnd, end);
                    }
                    // Span bounds are clamped to the text so delete receives a valid range.
                    int max4 = Math.max(start, 0);
                    int min2 = Math.min(end, editable.length());
                    // The batch groups the delete into a single edit for the input connection.
                    inputConnection.beginBatchEdit();
                    editable.delete(max4, min2);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    /**
     * Case-insensitive match against eight per-connection header names; any of them returns false
     * and every other name true, so "keep-alive" gives false and "Content-Type" gives true.
     */
    public static boolean isEndToEnd(String name) {
        return !StringHelper.equalsIgnoreCase("Connection", name) && !StringHelper.equalsIgnoreCase("Keep-Alive", name)
                && !StringHelper.equalsIgnoreCase("Proxy-Authenticate", name)
                && !StringHelper.equalsIgnoreCase("Proxy-Authorization", name) && !StringHelper.equalsIgnoreCase("TE", name)
                && !StringHelper.equalsIgnoreCase("Trailers", name)
                && !StringHelper.equalsIgnoreCase("Transfer-Encoding", name) && !StringHelper.equalsIgnoreCase("Upgrade", name);
    }

    /**
     * Both hex digits must lie before limit, since hexEnd < limit is required. Example: in "a%2F"
     * with pos 1, limit 4 gives true while limit 3 gives false.
     */
    public static boolean isPercentEncoded(int pos, int limit, String s) {
        int hexEnd = pos + 2;
        if (hexEnd < limit && s.charAt(pos) == '%') {
            boolean encoded = true;
            if (HexChars.parseHexDigit(s.charAt(pos + 1)) != -1 && HexChars.parseHexDigit(s.charAt(hexEnd)) != -1) {
                return encoded;
            }
        }
        return false;
    }

    // Bits of mask mark arguments that take their default value
    public static String percentDecode(String s, int pos, int limit, boolean plusIsSpace, int mask) {
        // Bit 1 resets pos to 0, bit 2 sets limit to the string length and bit 4 turns plusIsSpace
        // off.
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = s.length();
        }
        if ((mask & 4) != 0) {
            plusIsSpace = false;
        }
        Intrinsics.checkNotNullParameter(s, "$this$percentDecode");
        int i = pos;
        String result;
        // Fast path: when the scan finds no '%', and no '+' under plusIsSpace, the range is
        // returned as a plain substring with no buffer.
        while (i < limit) {
            char charAt = s.charAt(i);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                i++;
                continue;
            }
            DataBuffer out = new DataBuffer();
            // Copies the unchanged prefix pos..i before decoding starts at i.
            out.writeUtf8Range(pos, i, s);
            while (i < limit) {
                int codePoint = s.codePointAt(i);
                int hexEnd;
                // 37 is '%'; an escape needs two more characters inside limit.
                if (codePoint == 37 && (hexEnd = i + 2) < limit) {
                    int high = HexChars.parseHexDigit(s.charAt(i + 1));
                    int low = HexChars.parseHexDigit(s.charAt(hexEnd));
                    if (high != -1 && low != -1) {
                        // Combines the two digits into one byte: "%41" gives 4 * 16 + 1 = 65.
                        out.writeByte((high << 4) + low);
                        // Skips the three characters of the escape, since '%' takes one char.
                        i = Character.charCount(codePoint) + hexEnd;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    // 43 is '+', written as byte 32, a space, when plusIsSpace is set.
                    out.writeByte(32);
                    i++;
                    continue;
                }
                // A '%' without two valid hex digits, like any other character, is copied as is,
                // so "%zz" stays "%zz".
                out.writeCodePoint(codePoint);
                i += Character.charCount(codePoint);
            }
            // The collected bytes are read as UTF-8, so "%C3%A9" yields the single character é.
            result = out.readUtf8();
            return result;
        }
        result = s.substring(pos, limit);
        Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return result;
    }

    /**
     * Splits on '&' into name and value entries in turn, with null when a part has no '='; nothing
     * is decoded. Example: "a=1&b&c=" gives [a, 1, b, null, c, ""], and the empty string gives
     * ["", null]. The loop runs while pos <= length, so a trailing '&' adds one more empty name
     * with a null value.
     */
    public static ArrayList toQueryNamesAndValues(String s) {
        ArrayList list = new ArrayList<>();
        int end;
        for (int pos = 0; pos <= s.length(); pos = end + 1) {
            end = StringHelper.indexOf(s, '&', pos, false, 4);
            if (end == -1) {
                end = s.length();
            }
            // The '=' search is not bounded by end, so an '=' found past end belongs to a later
            // part and is rejected by the test below.
            int equalsIndex = StringHelper.indexOf(s, '=', pos, false, 4);
            if (equalsIndex != -1 && equalsIndex <= end) {
                String name = s.substring(pos, equalsIndex);
                Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                list.add(name);
                equalsIndex++;
                String value = s.substring(equalsIndex, end);
                Intrinsics.checkNotNullExpressionValue(value, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                list.add(value);
            } else {
                String name = s.substring(pos, end);
                Intrinsics.checkNotNullExpressionValue(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                list.add(name);
                list.add(null);
            }
        }
        return list;
    }

    // The list holds names and values in turns; a null value writes only the name
    public static void toQueryString(List namesAndValues, StringBuilder builder) {
        Intrinsics.checkNotNullParameter(namesAndValues, "$this$toQueryString");
        // Walks only the even indexes 0, 2, 4 and so on, which hold names; each value sits at the
        // next index.
        Progression progression = Ranges.step(Ranges.until(0, namesAndValues.size()), 2);
        int index = progression.first;
        int last = progression.last;
        int step = progression.step;
        if (step >= 0 ? index <= last : index >= last) {
            while (true) {
                String name = (String) namesAndValues.get(index);
                String value = (String) namesAndValues.get(index + 1);
                // '&' goes only between pairs. Example: [a, 1, b, null] appends "a=1&b".
                if (index > 0) {
                    builder.append('&');
                }
                builder.append(name);
                if (value != null) {
                    builder.append('=');
                    builder.append(value);
                }
                if (index == last) {
                    return;
                }
                index += step;
            }
        }
    }

    public static long nowMicros() {
        // Based on System.nanoTime, so only differences between two calls are meaningful; the
        // value is not a wall-clock time.
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /**
     * Always creates a new suite and puts it in the shared map, replacing any entry under
     * javaName, whereas getCipherSuite reuses existing entries.
     */
    public static final CipherSuiteInfo registerCipherSuite(AdsHelper helper, String javaName) {
        CipherSuiteInfo suite = new CipherSuiteInfo(javaName);
        CipherSuiteInfo.INSTANCES.put(javaName, suite);
        return suite;
    }

    /**
     * A null response or one with no body is returned as the same reference; otherwise a copy
     * built with a null body is returned.
     */
    public static final HttpResponse stripBody(HttpResponse response) {
        if ((response != null ? response.body : null) != null) {
            HttpResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    // Bits of mask mark arguments that take their default value
    public static String canonicalize(String s, int pos, int limit, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int mask) {
        boolean allowUnicode = false;
        // Bit 1 resets pos, bit 2 sets limit to the length, 8 clears alreadyEncoded, 0x10 clears
        // strict and 0x20 clears plusIsSpace.
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = s.length();
        }
        if ((mask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((mask & 0x10) != 0) {
            strict = false;
        }
        if ((mask & 0x20) != 0) {
            plusIsSpace = false;
        }
        // Inverted sense: bit 0x40 set leaves non-ASCII disallowed, and only a clear bit takes
        // unicodeAllowed.
        if ((mask & 0x40) == 0) {
            allowUnicode = unicodeAllowed;
        }
        Intrinsics.checkNotNullParameter(s, "$this$canonicalize");
        int i = pos;
        String result;
        // A code point stays as is when it is printable ASCII (32 up to 126) or allowed non-ASCII,
        // is not in encodeSet, is a '%' only when already encoded and, in strict mode, starting a
        // valid escape, and is a '+' only with plusIsSpace off. If every code point qualifies, the
        // range is returned unchanged.
        while (i < limit) {
            int codePoint = s.codePointAt(i);
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode)
                    && !StringHelper.contains(encodeSet, (char) codePoint) && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncoded(i, limit, s)))
                    && (codePoint != 43 || !plusIsSpace)) {
                i += Character.charCount(codePoint);
                continue;
            }
            DataBuffer out = new DataBuffer();
            // Copies the prefix that already passed, then handles the rest one code point at a
            // time.
            out.writeUtf8Range(pos, i, s);
            DataBuffer utf8Buffer = null;
            int current;
            for (; i < limit; i += Character.charCount(current)) {
                current = s.codePointAt(i);
                // With alreadyEncoded, tab, line feed, form feed and carriage return are dropped
                // rather than escaped.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    if (current == 43 && plusIsSpace) {
                        // Under plusIsSpace a '+' stays "+" when the input is already encoded,
                        // otherwise it becomes "%2B" so it cannot later decode to a space.
                        out.writeString(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || allowUnicode)
                            && !StringHelper.contains(encodeSet, (char) current) && (current != 37 || alreadyEncoded && (!strict || isPercentEncoded(i, limit, s)))) {
                        out.writeCodePoint(current);
                    } else {
                        // Created once, drained after each code point and reused for the rest of
                        // the string.
                        if (utf8Buffer == null) {
                            utf8Buffer = new DataBuffer();
                        }
                        // Each UTF-8 byte of the code point becomes '%' and two hex digits: a
                        // space gives one escape, é gives two.
                        utf8Buffer.writeCodePoint(current);
                        while (!utf8Buffer.exhausted()) {
                            byte readByte = utf8Buffer.readByte();
                            out.writeByte(37);
                            char[] hexDigits = Url.HEX_DIGITS;
                            // Masking with 0xff makes the byte unsigned before the shift, so 0xC3
                            // picks digit 12 and then digit 3 instead of a negative index.
                            out.writeByte(hexDigits[(readByte & 0xff) >> 4 & 0xf]);
                            out.writeByte(hexDigits[readByte & 0xf]);
                        }
                    }
                }
            }
            result = out.readUtf8();
            return result;
        }
        result = s.substring(pos, limit);
        Intrinsics.checkNotNullExpressionValue(result, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return result;
    }

    public static int defaultPort(String scheme) {
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        int hashCode = scheme.hashCode();
        // The hash check is followed by equals, so only the exact lowercase "http" gives 80 and
        // "https" gives 443; anything else, "HTTP" included, gives -1.
        if (hashCode != 3213448) {
            if (hashCode == 99617003 && scheme.equals("https")) {
                return 443;
            }
        } else if (scheme.equals("http")) {
            return 80;
        }
        return -1;
    }

    public static ConnectionResult openConnection(String s) throws IOException {
        // Connects during this call, so network failures surface here as IOException; a URL whose
        // connection is not an HttpURLConnection, such as a file URL, throws ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) new URL(s).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new ConnectionResult(connection);
    }

    @Override
    public void onDone() {
    }

    @Override
    public boolean isFloatZero(float f2) {
        return false;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public float oneFloat() {
        return 1.0f;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public List loadForRequest(Url url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Supplies no cookies for any url; a null url fails the parameter check first.
        return EmptyList.EMPTY;
    }

    @Override
    public List lookup(String hostname) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        try {
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            Intrinsics.checkNotNullExpressionValue(allByName, "InetAddress.getAllByName(hostname)");
            int length = allByName.length;
            // One address comes back as a singleton list, several as an ArrayList copy of the
            // array, none as the shared empty list.
            if (length != 0) {
                return length != 1 ? new ArrayList(new ArrayCollection(allByName, false)) : ExecutorHelpers.singletonList(allByName[0]);
            }
            return EmptyList.EMPTY;
        } catch (NullPointerException e2) {
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
            unknownHostException.initCause(e2);
            throw unknownHostException;
        }
    }

    @Override
    public void saveFromResponse(Url url, List list) {
        Intrinsics.checkNotNullParameter(url, "url");
        // After the null checks the cookies are dropped; nothing is kept for later loadForRequest
        // calls.
        Intrinsics.checkNotNullParameter(list, "cookies");
    }

    @Override
    public float zeroFloat() {
        return 0.0f;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public HttpRequest authenticate(RouteInfo routeInfo, HttpResponse response) {
        // Returning null means no retried request is built for the challenge.
        Intrinsics.checkNotNullParameter(response, "response");
        return null;
    }

    /**
     * Synchronized on this instance while it reads and fills the shared map. A name missing from
     * the map is tried again with its TLS_ or SSL_ prefix swapped; if that form exists, its
     * instance is stored under the requested name too, so both names share one object. Example:
     * asking for TLS_X when only SSL_X is present returns the SSL_X instance.
     */
    public synchronized CipherSuiteInfo getCipherSuite(String javaName) {
        CipherSuiteInfo suite;
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        LinkedHashMap map = CipherSuiteInfo.INSTANCES;
        suite = (CipherSuiteInfo) map.get(javaName);
        if (suite == null) {
            String orJavaName;
            if (StringHelper.startsWith(javaName, "TLS_", false)) {
                String substring = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                orJavaName = "SSL_".concat(substring);
            } else if (StringHelper.startsWith(javaName, "SSL_", false)) {
                String substring2 = javaName.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                orJavaName = "TLS_".concat(substring2);
            } else {
                orJavaName = javaName;
            }
            CipherSuiteInfo existing = (CipherSuiteInfo) map.get(orJavaName);
            suite = existing == null ? new CipherSuiteInfo(javaName) : existing;
            map.put(javaName, suite);
        }
        return suite;
    }

    @Override
    public void onEncodeError(EncodeException e2) {
    }

    @Override
    public boolean onFloat(float f2) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void onInAppFailed(int code, String message) {
        // Prints to standard output; no state changes on either the failure or the success
        // callback.
        System.out.println("response INApp Failed  " + message);
    }

    @Override
    public void onInAppOk(int code, Object response) {
        System.out.println("response INApp ok " + response);
    }

    @Override
    public FrameValue createAdShowHandle() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public void onAdded(MultiAdapter multiAdapter) {
    }

    /**
     * OkHttp's Authenticator: like authenticate(RouteInfo, HttpResponse), never answers a
     * challenge, so the 401/407 response is returned to the caller.
     */
    @Override
    public okhttp3.Request authenticate(okhttp3.Route route, okhttp3.Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return null;
    }

    /**
     * OkHttp's CookieJar: like loadForRequest(Url), never supplies cookies.
     */
    @Override
    public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
        // Goes through the string form of the OkHttp url to reach the Url overload, which returns
        // the empty list.
        return loadForRequest(new Url(url.toString()));
    }

    /**
     * OkHttp's CookieJar: like saveFromResponse(Url, List), keeps no cookies.
     */
    @Override
    public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
        // Converts the url the same way; the Url overload only checks its arguments for null.
        saveFromResponse(new Url(url.toString()), cookies);
    }
}
