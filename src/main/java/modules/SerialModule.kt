package modules

interface SerialModule
