/**
 * Mixes the aliases and implicit conversions into one package object, so code in seldelix sees all
 * of them without imports.
 */
package object seldelix extends ToValidationPlusVOps with Types with ToValidationPlusAOps with ToPrinterOps with PrintStreamInstances with ToVerificationAOps  with ToVerificationVOps  with ToVerificationVNelOps with ToLogAroundOps
