package rider.synovia.confirm;

/**
 * The builder a generated SynoviaConfirmComponent is made by. The component keeps no reference to
 * it, so a component built directly gets null.
 */
public final class SynoviaConfirmComponent$Builder {
}
