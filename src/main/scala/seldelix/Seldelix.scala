package seldelix

/**
  * Placeholder for all the seldelix.
  */

object AllSeldelix extends ToValidationPlusVOps with ToValidationPlusAOps with ToPrinterOps with PrintStreamInstances with ToVerificationAOps with ToVerificationVOps
with ToVerificationVNelOps with ToLogAroundOps
