package currencySelection;

/**
 * One class serves as an RxJava Function, Action and Consumer and is exposed as three shared
 * instances. Only apply does any work, normalizing a query string; run and accept do nothing.
 */
public final class CurrencyCodeFunctions implements io.reactivex.functions.Function, io.reactivex.functions.Action, io.reactivex.functions.Consumer {
	public static final CurrencyCodeFunctions lowercaseInstance = new CurrencyCodeFunctions();
	public static final CurrencyCodeFunctions acceptInstance = new CurrencyCodeFunctions();
	public static final CurrencyCodeFunctions runInstance = new CurrencyCodeFunctions();

	@Override public void run() {}

	@Override public Object apply(Object obj) {
		String it = (String) obj;

		// The result is lowercased with the root locale.
		String code = kotlin.text.StringsKt.trim((CharSequence) it).toString().toLowerCase(java.util.Locale.ROOT);

		return code;
	}

	@Override public void accept(Object obj) { Throwable it = (Throwable) obj; }

}
