package transactions;

/**
 * The view model variable of a transaction row. The row layout reads nothing from it; the row
 * shows its Transaction.
 */
public interface ItemModel {
}
