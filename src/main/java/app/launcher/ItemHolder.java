package app.launcher;

/** A list row made from a binding; its item view is the binding's root. */
public class ItemHolder extends BaseViewHolder {
    public final Object binding;

    public ItemHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
