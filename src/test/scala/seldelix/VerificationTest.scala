/*
 * Checks verify chains: on a plain value or a success, each failing test adds its error in order,
 * an error is built only when its test fails, a plain Validation failure becomes a one-element
 * list and skips the tests, and a ValidationNel failure is kept whole.
 */
package seldelix

import org.junit.Assert._
import scalaz._, Scalaz._

class VerificationTest {
  private val even: Test[Int] = _ % 2 == 0
  /**
   * For 15, "odd" fails, the positive test passes and below-10 fails with a message built from the
   * value.
   */
  private val gathered = Failure(NonEmptyList("odd", "15 too big"))

  @org.junit.Test def verificationAGathersTheErrorsOfFailedTestsInOrder(): Unit = {
    val checked = 15.verify("odd")(even).verify("negative")(_ > 0).verify((n: Int) => s"$n too big")(_ < 10)
    assertEquals(List("odd", "15 too big"), checked.errors)
    assertEquals(gathered, checked.validation)
    // shows renders the gathered errors and the checked value.
    assertEquals("VerificationA([\"odd\",\"15 too big\"], 15)", checked.shows)
    var built = 0
    // built stays 0 because each error is taken by name and 4 passes both tests.
    assertEquals(Success(4), 4.verify({ built += 1; "odd" })(even).verify({ built += 1; "big" })(_ < 10).validation)
    assertEquals(0, built)
  }

  @org.junit.Test def verificationVGathersOnASuccessAndSkipsTestsOnAFailure(): Unit = {
    val success: V[String, Int] = Success(15)
    val failure: V[String, Int] = Failure("missing")
    assertEquals(gathered, success.verify("odd")(even).verify("negative")(_ > 0).verify((n: Int) => s"$n too big")(_ < 10).validation)
    assertEquals(Failure(NonEmptyList("missing")), failure.verify("odd")(even).validation)
    assertEquals(Success(4), (Success(4): V[String, Int]).verify("odd")(even).validation)
  }

  @org.junit.Test def verificationVNelGathersOnASuccessAndKeepsTheWholeFailure(): Unit = {
    val success: ValidationNel[String, Int] = Success(15)
    val failure: ValidationNel[String, Int] = Failure(NonEmptyList("missing", "empty"))
    assertEquals(gathered, success.verify("odd")(even).verify("negative")(_ > 0).verify((n: Int) => s"$n too big")(_ < 10).validation)
    // Both existing errors stay and the odd test adds nothing.
    assertEquals(failure, failure.verify("odd")(even).validation)
    assertEquals(Success(4), (Success(4): ValidationNel[String, Int]).verify("odd")(even).validation)
  }
}
