package suggestion;

/**
 * What a tap on a suggestion needs: h is the Translator, i the list of suggested words. The kind
 * (21) is read by nobody. The click itself runs in app.translate.SuggestionClickListener.
 */
public final class SuggestionClickHandler {
    public final Object h;
    public final Object i;

    public SuggestionClickHandler(Object h, int kind, Object i) {
        this.h = h;
        this.i = i;
    }
}
