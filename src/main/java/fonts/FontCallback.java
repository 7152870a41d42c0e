package fonts;

import androidx.core.content.res.ResourcesCompat;

/** Told when a font has been loaded (ResourcesCompat.FontCallback). */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
}
