package app.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

/** Functional interface for collecting signals for a set of ad formats. */
public interface SignalsCollector {
  /**
   * Collects signals for the specified formats.
   *
   * @param context Current context.
   * @param adFormats Ad formats for which to collect the signals.
   * @param adUnitIds Ad IDs associated with the provided formats.
   * @param safeSignalsHandler Handler for which to report collection result.
   */
  void collectSignals(
      Context context,
      String[] adFormats,
      String[] adUnitIds,
      SignalsHandler safeSignalsHandler);
}
