package com.fenretix.sdk.wepay.net.bean

/** The wallet's business codes: what a host asks evoke for, and the SDK's own steps. */
enum class AuthType { VERIFY_CERT, FIRSTSET_PASSWORD, ACCESS_SAFETY, ACCESS_CARDlIST, RECHARGE, TRANSFER, WITHHOLDING, REDPACKET }

/** The outcomes WalletPayCallback reports. */
enum class Status { SUCCESS, FAIL, CANCEL, PROCESS }

enum class CardType { BALANCE, DEBIT_CARD, CREDIT_CARD }

/** What pays a transfer or red packet. */
enum class TransferPaytype { BANK_CARD, BALANCE }

enum class DepositStatus { FAIL, PROCESS, CANCEL, SUCCESS }

enum class RedEnvelopeStatus { FAIL, PROCESS, SEND }

enum class TransferStatus { FAIL, PROCESS, SEND }

/** EJ0000302 wrong pay password, EJ0000120 a notice, EJ0000121 no usable card, EJ0000518 card already bound. */
enum class ErrorCode { EJ0000302, EJ0000120, EJ0000121, EJ0000518 }
