/*
 * Checks failWhenException, which turns an exception thrown by the expression into a Failure, by
 * default holding the Throwable's toString or else a given function's result, while a normal value
 * becomes a Success and an existing validation is returned as is.
 */
package seldelix

import org.junit.Assert._
import scalaz._

class FailWhenExceptionTest {
  /**
   * A def, so the throw happens only when failWhenException forces its by-name argument.
   */
  private def boom: Int = throw new IllegalArgumentException("bad")
  private def vBoom: V[String, Int] = throw new IllegalArgumentException("bad")

  @org.junit.Test def plainExpression(): Unit = {
    assertEquals(Failure("java.lang.IllegalArgumentException: bad"), boom.failWhenException[String])
    assertEquals(Failure("bad"), boom.failWhenException((t: Throwable) => t.getMessage))
    assertEquals(Success(2), (1 + 1).failWhenException[String])
  }

  @org.junit.Test def validationExpression(): Unit = {
    assertEquals(Failure("java.lang.IllegalArgumentException: bad"), vBoom.failWhenException)
    assertEquals(Failure("bad"), vBoom.failWhenException((t: Throwable) => t.getMessage))
    val success: V[String, Int] = Success(1)
    val failure: V[String, Int] = Failure("kept")
    assertEquals(success, success.failWhenException)
    assertEquals(failure, failure.failWhenException)
    // toSS gives "SUCCESS" for a success and the failure's error otherwise, whatever receiver it
    // is called on.
    assertEquals("SUCCESS", success.toSS(success))
    assertEquals("kept", success.toSS(failure))
  }

  /**
   * An Error such as OutOfMemoryError propagates instead of becoming a Failure.
   */
  @org.junit.Test(expected = classOf[OutOfMemoryError]) def anErrorIsNotCaught(): Unit = {
    def fatal: V[String, Int] = throw new OutOfMemoryError("fatal")
    fatal.failWhenException
  }
}
