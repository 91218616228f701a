package com.ab.main.base.vo

import java.math.BigDecimal

/**
 * One product of the VIP product list: price is the original price, priceSale what is charged;
 * isSelect marks the row chosen on the buy screen and is not sent by the server.
 */
class ResultProductVo {
    var productId = ""
    var productType = ""
    var productName = ""
    var productDesc = ""
    var price: BigDecimal = BigDecimal.ZERO
    var priceSale: BigDecimal = BigDecimal.ZERO
    var saleDesc = ""
    var days = 0
    var isSelect = false
}
