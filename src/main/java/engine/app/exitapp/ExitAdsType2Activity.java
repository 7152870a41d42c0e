package engine.app.exitapp;

/**
 * Exit page of exit types 2 and 3: the same page as ExitAdsActivity (question, native ad slot,
 * Exit / Cancel). Extra: "ExitPageType".
 */
public class ExitAdsType2Activity extends ExitAdsActivity {
}
