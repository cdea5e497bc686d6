package suggestion;

/**
 * What a tap on a suggestion needs: translator is the Translator, suggestions the list of suggested
 * words. The kind (21) is read by nobody. The click itself runs in
 * app.translate.SuggestionClickListener.
 */
public final class SuggestionClickHandler {
    public final Object translator;
    public final Object suggestions;

    public SuggestionClickHandler(Object translator, int kind, Object suggestions) {
        this.translator = translator;
        this.suggestions = suggestions;
    }
}
