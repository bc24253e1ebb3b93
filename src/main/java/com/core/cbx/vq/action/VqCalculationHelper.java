/*
 * Static calculations on a vendor quotation entity that write their results back into it.
 * doCalculation derives carton CBM and CFT, units per volume and outer-carton totals, converting
 * dimensions through UOM_CONVERSION_RATE lookups. calculateOnCostBreakdown may derive the unit
 * cost from component and additional cost lines, each being consumption times unit cost times an
 * exchange rate into the quotation currency. It then adds the other charges and stores the total
 * cost. Each loop skips deleted child entities, and all arithmetic goes through the Calculator
 * from CalculationHelper.
 */
package com.core.cbx.vq.action;

import com.core.cbx.action.OrderCalculationHelper;
import com.core.cbx.action.exception.ActionException;
import com.core.cbx.action.util.BusinessUtil;
import com.core.cbx.calculation.CalculationHelper;
import com.core.cbx.common.calculation.CalculationException;
import com.core.cbx.common.calculation.Calculator;
import com.core.cbx.common.type.DateTime;
import com.core.cbx.data.LookupManager;
import com.core.cbx.data.entity.DynamicEntity;
import com.core.cbx.data.exception.DataException;
import com.core.cbx.data.search.Restriction;

import java.math.BigDecimal;
import java.util.Collection;

public final class VqCalculationHelper {
	/**
	 * The private constructor means only the static methods are used.
	 */
	private VqCalculationHelper() {

	}

	/**
	 * Calculates units per outer, carton CBM/CFT, units per CBM/CFT and the outer carton totals.
	 * 
	 * @param vq the vendor quotation
	 * @throws CalculationException
	 * @throws ActionException
	 */
	public static void doCalculation(DynamicEntity vq) throws CalculationException, ActionException {
		Calculator cal = CalculationHelper.getCalculator();
		BigDecimal dimensionUomToM = BigDecimal.ZERO;
		BigDecimal dimensionUomToInch = BigDecimal.ZERO;

		// Missing counts default to 0, so for example 6 units per inner and 4 inners per outer
		// give 24 units per outer, while a missing count gives 0.
		long unitsPerInner = vq.getLong("unitsPerInner", Long.valueOf(0));
		long innersPerOuter = vq.getLong("innersPerOuter", Long.valueOf(0));
		long unitsPerOuter = 0;
		unitsPerOuter = (unitsPerInner * innersPerOuter);
		vq.put("unitsPerOuter", unitsPerOuter);

		BigDecimal totalCbm = BigDecimal.ZERO;
		BigDecimal totalCft = BigDecimal.ZERO;
		BigDecimal totalOuterCft = BigDecimal.ZERO;
		BigDecimal totalOuterCbm = BigDecimal.ZERO;

		Collection<DynamicEntity> vqCartonList = vq.getEntityCollection("vqCarton");
		for (DynamicEntity vqCarton : vqCartonList) {
			if (vqCarton.isDeletedEntity()) {
				continue;
			}
			BigDecimal length = vqCarton.getBigDecimal("length", BigDecimal.ZERO);
			BigDecimal height = vqCarton.getBigDecimal("height", BigDecimal.ZERO);
			BigDecimal width = vqCarton.getBigDecimal("widht", BigDecimal.ZERO);
			String dimensionUom = null;
			// The rates are reset for each carton, so a carton without a dimension UOM gets zero
			// CBM and CFT instead of reusing the previous carton's rates.
			dimensionUomToM = BigDecimal.ZERO;
			dimensionUomToInch = BigDecimal.ZERO;
			if (vqCarton.getEntity("dimensionUOM") != null) {
				dimensionUom = vqCarton.getEntity("dimensionUOM").getString("name");
				try {
					// The rate row is chosen by custText1 equal to the carton's UOM name and
					// custText2 equal to the target unit, and the rate is read from custDecimal1.
					Restriction restriction = Restriction.and(Restriction.eq("custText1", dimensionUom),
							Restriction.eq("custText2", "m"));
					dimensionUomToM = (BigDecimal) LookupManager.lookupNumber("UOM_CONVERSION_RATE", "custDecimal1",
							restriction);

					restriction = Restriction.and(Restriction.eq("custText1", dimensionUom),
							Restriction.eq("custText2", "inch"));
					dimensionUomToInch = (BigDecimal) LookupManager.lookupNumber("UOM_CONVERSION_RATE",
							"custDecimal1", restriction);
				} catch (DataException e) {
					throw new ActionException("010001",
							"Failed to find the lookup entity", e);
				}

			}
			// Each dimension is converted to metres before multiplying, so with a rate of 0.01 a
			// 50 x 40 x 30 carton gives 0.5 x 0.4 x 0.3 = 0.06 CBM.
			BigDecimal cbm = cal.multiply(cal.multiply(cal.multiply(width, dimensionUomToM),
					cal.multiply(height, dimensionUomToM)),
					cal.multiply(length, dimensionUomToM));
			vqCarton.put("cartonCbm", cbm);

			// 1728 cubic inches per cubic foot
			BigDecimal cft = cal.divide(
					cal.multiply(cal.multiply(cal.multiply(width, dimensionUomToInch),
							cal.multiply(height, dimensionUomToInch)),
							cal.multiply(length, dimensionUomToInch)),
					OrderCalculationHelper.EXCHANGE_RATE_INCH_TO_CFT);
			// With an inch rate of 1, a 20 x 16 x 12 carton gives 3840 cubic inches, and 3840 /
			// 1728 is about 2.22 CFT.
			vqCarton.put("cartonCFT", cft);
			// The overall totals include every non-deleted carton, whatever its type.
			totalCft = cal.add(totalCft, cft);
			totalCbm = cal.add(totalCbm, cbm);

			DynamicEntity cartonType = vqCarton.getEntity("cartonType");
			// Only cartons whose type code is exactly OUTER are added to the outer totals.
			if (cartonType != null && "OUTER".equals(cartonType.getString("code"))) {
				totalOuterCft = cal.add(totalOuterCft, cft);
				totalOuterCbm = cal.add(totalOuterCbm, cbm);
			}
		}
		vq.put("vqCarton", vqCartonList);

		// Totals below 0.0001 clear unitsPerCbm to null instead of dividing, so for example 24
		// units over 0.06 CBM gives 400, while a zero volume gives null.
		if (totalCbm.compareTo(new BigDecimal("0.0001")) >= 0) {
			vq.putValue("unitsPerCbm", cal.divide(new BigDecimal(unitsPerOuter), totalCbm));
		} else {
			vq.putValue("unitsPerCbm", null);
		}

		// The same threshold guards unitsPerCFT.
		if (totalCft.compareTo(BigDecimal.valueOf(0.0001)) >= 0) {
			vq.putValue("unitsPerCFT", cal.divide(new BigDecimal(unitsPerOuter), totalCft));
		} else {
			vq.putValue("unitsPerCFT", null);
		}

		// The outer totals are stored even when no OUTER carton exists, in which case they are
		// zero.
		vq.putValue("outerCartonCFT", totalOuterCft);
		vq.putValue("outerCartonCbm", totalOuterCbm);
	}

	/**
	 * Sums the non-deleted other charges in the quotation currency and stores each line's
	 * calculatedCost and quotationCurrency.
	 */
	public static BigDecimal calculateOtherCharges(DynamicEntity vqEntity) throws ActionException, CalculationException {
		Calculator cal = getCalculator();

		BigDecimal unitCost = vqEntity.getBigDecimal("unitCost");
		DynamicEntity toCcy = vqEntity.getEntity("currency");

		BigDecimal totalOtherCharges = new BigDecimal(0);

		Collection<DynamicEntity> charges = BusinessUtil.getList(vqEntity, "vqOtherCharges");

		for (DynamicEntity charge : charges) {
			if (charge.isDeletedEntity()) {
				continue;
			}
			BigDecimal rate = charge.getBigDecimal("rate");
			String basis = charge.getString("basis");

			BigDecimal calculatedCost = null;
			// Basis values are matched case-sensitively, and any basis other than FIXED or
			// %_UNITCOST leaves calculatedCost null.
			if (basis.equals("FIXED")) {
				DynamicEntity fromCCY = charge.getEntity("currency");
				calculatedCost = getCostInFixedAmount(rate, fromCCY, toCcy, cal);
			} else if (basis.equals("%_UNITCOST")) {
				// For example, a unit cost of 12.50 with a rate of 8 gives 12.50 x 8 / 100 = 1.00.
				calculatedCost = getCostInPercentOfUnitCost(rate, unitCost, cal);
			}

			totalOtherCharges = cal.add(totalOtherCharges, calculatedCost);
			charge.put("calculatedCost", calculatedCost);
			charge.put("quotationCurrency", toCcy);
		}

		return totalOtherCharges;
	}

	/**
	 * Each line costs consumption times unit cost, converted from the line's currency, so 2 x 3 =
	 * 6 at a rate of 0.5 gives 3.
	 */
	public static BigDecimal calculateComponentCosts(DynamicEntity vqEntity)
			throws ActionException, CalculationException {
		Calculator cal = getCalculator();

		DynamicEntity toCcy = vqEntity.getEntity("currency");

		BigDecimal totalComponentCost = new BigDecimal(0);

		Collection<DynamicEntity> componentCosts = BusinessUtil.getList(vqEntity, "vqComponentCosts");

		for (DynamicEntity compCost : componentCosts) {
			if (compCost.isDeletedEntity()) {
				continue;
			}

			BigDecimal consumption = compCost.getBigDecimal("consumption");
			BigDecimal unitCost = compCost.getBigDecimal("unitCost");

			BigDecimal consumptionCost = cal.multiply(consumption, unitCost);
			DynamicEntity fromCcy = compCost.getEntity("currency");
			// The exchange rate is taken at the current time on every call, not at a date stored
			// on the quotation.
			BigDecimal exRate = BusinessUtil.getExchangeRate(fromCcy, toCcy, DateTime.now());
			BigDecimal calculatedCost = cal.multiply(consumptionCost, exRate);

			totalComponentCost = cal.add(totalComponentCost, calculatedCost);

			compCost.put("consumptionCost", consumptionCost);
			compCost.put("calculatedCost", calculatedCost);
			compCost.put("quotationCurrency", toCcy);
		}

		return totalComponentCost;
	}

	/**
	 * Works like calculateComponentCosts but on the vqAdditionalCosts lines.
	 */
	public static BigDecimal calculateAdditionalCosts(DynamicEntity vqEntity)
			throws ActionException, CalculationException {
		Calculator cal = getCalculator();

		DynamicEntity toCcy = vqEntity.getEntity("currency");

		BigDecimal totalComponentCost = new BigDecimal(0);

		Collection<DynamicEntity> additionalCosts = BusinessUtil.getList(vqEntity, "vqAdditionalCosts");

		for (DynamicEntity additionalCost : additionalCosts) {
			if (additionalCost.isDeletedEntity()) {
				continue;
			}
			BigDecimal consumption = additionalCost.getBigDecimal("consumption");
			BigDecimal unitCost = additionalCost.getBigDecimal("unitCost");

			BigDecimal consumptionCost = cal.multiply(consumption, unitCost);
			DynamicEntity fromCcy = additionalCost.getEntity("currency");
			BigDecimal exRate = BusinessUtil.getExchangeRate(fromCcy, toCcy, DateTime.now());
			BigDecimal calculatedCost = cal.multiply(consumptionCost, exRate);

			totalComponentCost = cal.add(totalComponentCost, calculatedCost);

			additionalCost.put("consumptionCost", consumptionCost);
			additionalCost.put("calculatedCost", calculatedCost);
			additionalCost.put("quotationCurrency", toCcy);
		}

		return totalComponentCost;
	}

	private static BigDecimal getCostInFixedAmount(BigDecimal rate, DynamicEntity fromCcy, DynamicEntity toCcy,
			Calculator cal) throws ActionException, CalculationException {
		// A fixed charge is its rate in the charge's own currency converted into the quotation
		// currency.
		BigDecimal exRate = BusinessUtil.getExchangeRate(fromCcy, toCcy, DateTime.now());
		return cal.multiply(rate, exRate);
	}

	private static BigDecimal getCostInPercentOfUnitCost(BigDecimal rate, BigDecimal unitCost, Calculator cal)
			throws CalculationException {
		BigDecimal per = new BigDecimal(100);
		return cal.divide(cal.multiply(unitCost, rate), per);
	}

	public static BigDecimal calculateTotalCost(BigDecimal unitCost, BigDecimal otherCharge)
			throws CalculationException {
		Calculator cal = getCalculator();
		return cal.add(unitCost, otherCharge);
	}

	private static Calculator getCalculator() throws CalculationException {
		return CalculationHelper.getCalculator();
	}

	/**
	 * When openCosting is set, the unit cost is stored before the other charges are calculated,
	 * because %_UNITCOST charges read unitCost back from the entity.
	 */
	public static void calculateOnCostBreakdown(DynamicEntity vqEntity) throws ActionException, CalculationException {
		BigDecimal unitCost = null;
		if (vqEntity.getBoolean("openCosting")) {
			BigDecimal totalComponentCost = calculateComponentCosts(vqEntity);
			vqEntity.put("totalComponentCosts", totalComponentCost);

			BigDecimal totalAdditionalCost = calculateAdditionalCosts(vqEntity);
			vqEntity.put("totalAdditionalCosts", totalAdditionalCost);

			unitCost = getCalculator().add(totalComponentCost, totalAdditionalCost);
			vqEntity.put("unitCost", unitCost);
		} else {
			unitCost = vqEntity.getBigDecimal("unitCost");
		}
		// With no unit cost, totalOtherCharges and totalCost are not recalculated and keep
		// whatever values they already had.
		if (unitCost != null) {
			BigDecimal totalOtherCharges = calculateOtherCharges(vqEntity);
			vqEntity.put("totalOtherCharges", totalOtherCharges);

			BigDecimal totalCost = calculateTotalCost(unitCost, totalOtherCharges);
			vqEntity.put("totalCost", totalCost);
		}
	}
}
