package com.dorrenia.wish.model

/**
 * Maps three payment plan kinds to the integers 1, 2 and 3.
 */
enum class PaymentPlanType(val number: Int) {
    PAY_LATER(1),
    TWO_PAYMENTS(2),
    MULTIPLE_INSTALLMENTS(3)
}
