/*
 * Tax regimes, each holding a long Russian display name and a short abbreviation. The nested
 * Wrapper's toString returns the long name, so lists of wrappers render readable titles; fromList
 * builds them in input order.
 */
package ru.evvitra.core.data.bo.enums;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public enum TaxMode implements Serializable {
	DEFAULT("По настройке ФН", "По ФН"),
	COMMON("Общая","ОСНО"),
	SIMPLIFIED_INCOME("Упроще\u0308нная доход", "УСН Доходы"),
	SIMPLIFIED_INCOME_OUTCOME("Упроще\u0308нная доход минус расход", "УСН"),
	SINGLE_IMPUTED_INCOME("Единыи\u0306 налог на вмене\u0308нныи\u0306 доход", "ЕНВД"),
	SINGLE_AGRICULTURE("Единыи\u0306 сельскохозяи\u0306ственныи\u0306 налог", "ЕСХН"),
	PATENT("Патентная система налогообложения", "ПСН");

	TaxMode(String name, String shortName) {
		this.name = name;
		this.shortName = shortName;
	}

	/**
	 * This field coexists with Enum.name(): the field gives the display text, while name() still
	 * returns the constant identifier such as COMMON.
	 */
	public final String name;

	public final String shortName;

	public static class Wrapper {
		public TaxMode taxMode;

		public Wrapper(TaxMode taxMode) {
			this.taxMode = taxMode;
		}

		public static List<Wrapper> fromList(List<TaxMode> list) {
			if (list == null) return null;
			List<Wrapper> taxModes = new ArrayList<>();
			for (TaxMode taxMode : list) {
				taxModes.add(new Wrapper(taxMode));
			}
			return taxModes;
		}

		@Override
		public String toString() {
			return taxMode.name;
		}
	}
}
